/*
 * Zoom settings: pivots centred on both axes, scale 0.8 and alpha 0.2, with no behaviour of its
 * own.
 */
package app.recycler.animation;

public class ZoomAnimation implements AnimationSpec {
    public PivotConfig pivotX = new PivotConfig(0, -1);
    public PivotConfig pivotY = new PivotConfig(1, -1);
    public float scale = 0.8f;
    public float alpha = 0.2f;
}
