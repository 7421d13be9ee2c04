/*
 * Empty marker interface that animation settings classes such as ZoomAnimation implement.
 */
package app.recycler.animation;

public interface AnimationSpec {
}
