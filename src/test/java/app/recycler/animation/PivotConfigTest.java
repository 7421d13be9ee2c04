/*
 * Checks PivotConfig.applyPivot on a 200x100 view whose pivots start at 7: axis 0 sets pivot X,
 * axis 1 sets pivot Y, and axis 2 sets neither. A value of -1 gives the centre, -2 gives the full
 * span, and any other value is used as pixels. Each test also checks that the other pivot stays at
 * 7.
 */
package app.recycler.animation;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PivotConfigTest {

    private View sizedView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // This layout sets width 200 and height 100, so -1 gives 100 or 50 and -2 gives 200 or
        // 100.
        view.layout(0, 0, 200, 100);
        // Starting both pivots at a value other than the default shows which axis a call leaves
        // unchanged.
        view.setPivotX(7);
        view.setPivotY(7);
        return view;
    }

    @Test
    public void xAxisCentresSpansOrTakesPixels() {
        View view = sizedView();
        new PivotConfig(0, -1).applyPivot(view);
        assertEquals(100f, view.getPivotX(), 0f);
        new PivotConfig(0, -2).applyPivot(view);
        assertEquals(200f, view.getPivotX(), 0f);
        new PivotConfig(0, 30).applyPivot(view);
        assertEquals(30f, view.getPivotX(), 0f);
        assertEquals(7f, view.getPivotY(), 0f);
    }

    @Test
    public void yAxisCentresSpansOrTakesPixels() {
        View view = sizedView();
        new PivotConfig(1, -1).applyPivot(view);
        assertEquals(50f, view.getPivotY(), 0f);
        new PivotConfig(1, -2).applyPivot(view);
        assertEquals(100f, view.getPivotY(), 0f);
        new PivotConfig(1, 12).applyPivot(view);
        assertEquals(12f, view.getPivotY(), 0f);
        assertEquals(7f, view.getPivotX(), 0f);
    }

    @Test
    public void otherAxisChangesNothing() {
        View view = sizedView();
        new PivotConfig(2, -1).applyPivot(view);
        assertEquals(7f, view.getPivotX(), 0f);
        assertEquals(7f, view.getPivotY(), 0f);
    }
}
