/*
 * A corner marker choice: a drawable resource id and whether it is selected.
 */
package app.editor.bean;

public class CornerMarkerBean {
    public int resId;
    public boolean isSelect;

    public CornerMarkerBean(int resId, boolean isSelect) {
        this.resId = resId;
        this.isSelect = isSelect;
    }
}
