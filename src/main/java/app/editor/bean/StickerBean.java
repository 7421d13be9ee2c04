/*
 * A sticker choice, holding only the drawable resource id it shows.
 */
package app.editor.bean;

public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
