/*
 * Sets a view's pivot on one axis. Axis 0 means X and 1 means Y; a value of -1 means the centre,
 * -2 means the full width or height, and any other value is used as pixels.
 */
package app.recycler.animation;

import android.view.View;

public class PivotConfig {

    public int axis; // 0: x, 1: y
    public int value; // -1: 中心，-2：尺寸xy, 其他: 指定值

    public PivotConfig(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    /**
     * Size is read at call time, so results are only meaningful after layout. For example, width
     * 200 with value -1 gives pivot X 100. An axis other than 0 or 1 leaves the pivot unchanged.
     */
    public void applyPivot(View v) {
        if(axis == 0) { // x
            float x = 0;
            if(value == -2) {
                x = v.getWidth();
            } else if(value == -1) {
                x = 0.5f * v.getWidth();
            } else {
                x = value;
            }
            v.setPivotX(x);
        } else if(axis == 1) { // y
            float y = 0;
            if(value == -2) {
                y = v.getHeight();
            } else if(value == -1) {
                y = 0.5f * v.getHeight();
            } else {
                y = value;
            }
            v.setPivotY(y);
        }
    }
}
