/*
 * Thin wrapper that forwards child lookup, child and item counts, and width and height to the held
 * RecyclerView.LayoutManager. The public field can be reassigned, and later calls then go to the
 * new manager.
 */
package app.recycler.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {
    public  RecyclerView.LayoutManager layoutManager;

    public  LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View getChildAt(int index) {return layoutManager.getChildAt(index);}

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    public int getHeight() {
        return layoutManager.getHeight();
    }

    public int getItemCount() {return layoutManager.getItemCount();}

    public int getWidth() {
        return layoutManager.getWidth();
    }
}
