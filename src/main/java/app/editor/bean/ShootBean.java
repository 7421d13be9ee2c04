package app.editor.bean;

/**
 * A shoot icon: resId is its picture in the list, btnCameraBackGround the shutter button's
 * background when it is chosen.
 */
public class ShootBean {
    public int resId;
    public int btnCameraBackGround;
    public boolean isSelect;

    public ShootBean(int resId, int btnCameraBackGround, boolean isSelect) {
        this.resId = resId;
        this.btnCameraBackGround = btnCameraBackGround;
        this.isSelect = isSelect;
    }
}
