/*
 * Robolectric tests for the saved-works screen opened from home: each test seeds or removes the
 * SPUtils "Product" JSON list, opens the screen with the helpers from CartoonPaintActivityTest,
 * and checks selection mode, deletion, the empty state and opening a work. Selection is driven by
 * the confirm button, which toggles an operation bar, by per-row selector taps and by the
 * select-all button, whose state is asserted against the adapter's checked flags. Deletions are
 * checked both in the adapter and in the stored JSON read back afterwards.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.xiaoxium.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.editor.bean.ProductBean;

import static flc.ast.activity.CartoonPaintActivityTest.idle;
import static flc.ast.activity.CartoonPaintActivityTest.openFromHome;
import static flc.ast.TestHost.await;
import static flc.ast.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartoonProductionActivityTest {

    /** Stores n saved works (small PNG files work0.png ...) under "Product". */
    private static void storeWorks(int n) {
        // Each work is a real 8x8 PNG in the cache dir, so every stored path points at an existing
        // file, and every entry starts unchecked; n of 0 stores an empty JSON array.
        List<ProductBean> works = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work" + i + ".png");
            ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
            works.add(new ProductBean(file.getPath(), false));
        }
        SPUtils.getInstance().put("Product", GsonUtils.toJson(works));
    }

    /**
     * Returns the row itself for id 0 and otherwise its child with that id; the row must be
     * attached, because findViewHolderForAdapterPosition returns null for a position with no view
     * holder and this then throws.
     */
    private static View row(CartoonProductionActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rvProduction);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void deleteRemovesExactlyTheCheckedWorksAndSaves() {
        storeWorks(3);
        CartoonProductionActivity activity = openFromHome("我的作品", CartoonProductionActivity.class);

        // Confirm switches selection mode on, which shows the operation bar and the check icon on
        // each row.
        activity.findViewById(R.id.ivConfirm).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.operationBar).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0, R.id.ivChecked).getVisibility());
        // Select-all followed by unticking row 2 leaves rows 0 and 1 checked, so delete must
        // remove exactly two of the three works.
        activity.findViewById(R.id.ivSelectAll).performClick();
        idle();
        row(activity, 2, R.id.ivSelector).performClick();
        idle();
        assertTrue(row(activity, 1, R.id.ivChecked).isSelected());
        assertFalse(row(activity, 2, R.id.ivChecked).isSelected());

        activity.findViewById(R.id.ivDelete).performClick();
        // Delete opens a confirm dialog; cancel must dismiss it and keep all three works.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDeleteCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, activity.productionAdapter.getItemCount());

        activity.findViewById(R.id.ivDelete).performClick();
        // Confirm removes work0 and work1, leaves selection mode and rewrites the stored list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertEquals("删除成功", toast());
        assertEquals(1, activity.productionAdapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.operationBar).getVisibility());
        List<ProductBean> stored = GsonUtils.fromJson(SPUtils.getInstance().getString("Product"),
                new TypeToken<List<ProductBean>>() {}.getType());
        assertEquals(1, stored.size());
        // The survivor is work2, the one that was unticked, stored as its full path.
        assertTrue(stored.get(0).path.endsWith("work2.png"));
    }

    @Test
    public void selectAllIsLitExactlyWhenEveryWorkIsChecked() {
        storeWorks(2);
        CartoonProductionActivity activity = openFromHome("我的作品", CartoonProductionActivity.class);
        View selectAll = activity.findViewById(R.id.ivSelectAll);
        // Ticking rows one at a time: select-all lights only once both rows are ticked.
        activity.findViewById(R.id.ivConfirm).performClick();
        idle();
        row(activity, 0, R.id.ivSelector).performClick();
        idle();
        assertFalse(selectAll.isSelected());
        row(activity, 1, R.id.ivSelector).performClick();
        idle();
        assertTrue(selectAll.isSelected());
        // Row 1 is unticked again before select-all, so one tap must check both works starting
        // from a partial selection.
        row(activity, 1, R.id.ivSelector).performClick();
        idle();
        selectAll.performClick();
        assertTrue(selectAll.isSelected());
        assertTrue(activity.productionAdapter.getItem(0).checked && activity.productionAdapter.getItem(1).checked);

        // Leaving and entering selection mode unchecks every work, and 全选 follows.
        activity.findViewById(R.id.ivConfirm).performClick();
        // The second confirm tap enters selection mode again straight after leaving it.
        activity.findViewById(R.id.ivConfirm).performClick();
        assertFalse(selectAll.isSelected());
        selectAll.performClick();
        assertTrue(activity.productionAdapter.getItem(0).checked && activity.productionAdapter.getItem(1).checked);
    }

    @Test
    public void noWorksShowsTheEmptyViewAndRefusesSelection() {
        // Removing the key leaves the screen no stored list at all, which is a different case from
        // an empty array.
        SPUtils.getInstance().remove("Product");
        CartoonProductionActivity activity = openFromHome("我的作品", CartoonProductionActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvProduction).getVisibility());

        // Confirm with nothing to act on only toasts, and selection mode stays off.
        activity.findViewById(R.id.ivConfirm).performClick();
        assertEquals("暂无数据可操作", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.operationBar).getVisibility());
    }

    @Test
    public void workTapOpensItsPictureUnderItsFileName() {
        storeWorks(2);
        CartoonProductionActivity activity = openFromHome("我的作品", CartoonProductionActivity.class);
        // Id 0 makes row() return the row itself, so the tap opens the work at position 1,
        // work1.png.
        row(activity, 1, 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen is built from the captured intent; its title is the file name of the
        // path, and the image loads asynchronously, so the test waits for a drawable.
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        assertEquals("work1.png", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        ImageView image = detail.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
    }
}
