// Stand-in for the photo-picker library's media type enum, under the obfuscated name the code uses
// (com.stark.picselect; not served in any registry).
package f.n.e.h.a;

/** Kind of media to list. */
public enum a_2 {
    PHOTO,
    VIDEO
}
