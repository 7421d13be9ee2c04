// Stand-in for the image-view library's display type enum, under the obfuscated name the code uses
// (not served in any registry).
package f.n.c.n.e.a;

/** How ImageViewTouch fits its bitmap into the view. */
public enum c_2 {
    /** Scaled up or down to fit, centred. */
    FIT_TO_SCREEN,
    /** Scaled down only when bigger than the view, centred. */
    FIT_IF_BIGGER,
    /** Original size, centred. */
    NONE
}
