/*
 * Builds the launcher: three tab labels switch between two fragments and a page of plain text
 * entries. initView wires the tabs and fills llEntries with one TextView per entry, each starting
 * its screen on tap. DetailActivity and FavoriteActivity entries carry a "type" extra taken from
 * parallel arrays, while the remaining entries set static fields on their target class before it
 * starts. initData then selects tab 0, and selectTab keeps the tab highlight, fragment visibility
 * and entries page in step.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.WallpaperFragment;

import app.editor.databinding.ActivityHomeBinding;

/**
 * Launcher: three tabs, the wallpaper home, the cartoon (head icon) maker, and a page of entries
 * to the screens no other screen starts.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabWallpaper.setOnClickListener(this);
        mDataBinding.tvTabCartoon.setOnClickListener(this);
        mDataBinding.tvTabMore.setOnClickListener(this);
        // detailTypes and detailTitles are parallel arrays: index i pairs a type extra with its
        // title string, so both must keep the same order and length.
        String[] detailTypes = {"favoriteMost", "today_hot", "choiceness_head", "static_wallpaper",
                "wallpaper_more"};
        int[] detailTitles = {R.string.favorite_most, R.string.today_hot, R.string.choiceness_head,
                R.string.static_wallpaper, R.string.wallpaper_more};
        for (int i = 0; i < detailTypes.length; i++) {
            addEntry(getString(detailTitles[i]),
                    new Intent(mContext, DetailActivity.class).putExtra("type", detailTypes[i]));
        }
        // Same pairing as above, with each type sent to FavoriteActivity.
        String[] favoriteTypes = {"my_load", "my_history", "favorite_wallpaper", "favorite_head"};
        int[] favoriteTitles = {R.string.my_load, R.string.my_history, R.string.favorite_wallpaper,
                R.string.favorite_head};
        for (int i = 0; i < favoriteTypes.length; i++) {
            addEntry(getString(favoriteTitles[i]),
                    new Intent(mContext, FavoriteActivity.class).putExtra("type", favoriteTypes[i]));
        }
        // CartoonPaintActivity draws over sPaintPhoto, which must be set before it starts.
        CartoonPaintActivity.sPaintPhoto = R.drawable.background1;
        addEntry("画漫画", new Intent(mContext, CartoonPaintActivity.class));
        addEntry("我的作品", new Intent(mContext, CartoonProductionActivity.class));
        // The picker's own route: a confirmed photo opens the wallpaper editor on it.
        addEntry("制作壁纸", v -> {
            // These static flags are set again on every tap, because MadeWallpaperActivity sets
            // wallpaperAgain to true for its own return route and the value would otherwise carry
            // over.
            ChoosePhotoActivity.hasPermission = true;
            ChoosePhotoActivity.isIcon = false;
            ChoosePhotoActivity.wallpaperAgain = false;
            startActivity(ChoosePhotoActivity.class);
        });
    }

    @Override
    public void initData() {
        selectTab(0);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvTabWallpaper:
                selectTab(0);
                break;
            case R.id.tvTabCartoon:
                selectTab(1);
                break;
            case R.id.tvTabMore:
                selectTab(2);
                break;
        }
    }

    private void addEntry(String text, Intent intent) {
        // Each entry keeps the Intent built for it in initView and reuses it on every tap.
        addEntry(text, v -> startActivity(intent));
    }

    private void addEntry(String text, View.OnClickListener listener) {
        TextView entry = new TextView(mContext);
        entry.setText(text);
        entry.setTextSize(16);
        // The padding values are raw pixels, not dp, so an entry's touch area changes with screen
        // density.
        entry.setPadding(48, 32, 48, 32);
        entry.setOnClickListener(listener);
        mDataBinding.llEntries.addView(entry);
    }

    /**
     * Tabs 0 and 1 show their fragment (added once, then shown or hidden); tab 2 shows the entries.
     */
    private void selectTab(int index) {
        // Only the chosen tab is marked selected and coloured with the primary colour; the others
        // turn grey.
        TextView[] tabs = {mDataBinding.tvTabWallpaper, mDataBinding.tvTabCartoon, mDataBinding.tvTabMore};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.colorPrimary : R.color.text_grey));
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only indices 0 and 1 have fragments. For index 2, nothing is added and any existing
        // fragment is hidden. For example, selecting 0 and then 2 hides tab0, while tab1 was never
        // created.
        for (int i = 0; i < 2; i++) {
            // Fragments are found by the tags "tab0" and "tab1", so each one is created once and
            // then reused instead of being added again on later calls.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (fragment == null && i == index) {
                transaction.add(R.id.fragmentContainer,
                        i == 0 ? new WallpaperFragment() : new CartoonFragment(), "tab" + i);
            } else if (fragment != null) {
                if (i == index) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commit();
        // The entries page is visible only for index 2 and gone otherwise.
        mDataBinding.pageEntries.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }
}
