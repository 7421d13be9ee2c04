/*
 * A pen colour entry in a palette list, with its selected state.
 */
package app.editor.bean;

public class PenColorBean {
    public int color;
    public boolean selected;

    public PenColorBean(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
