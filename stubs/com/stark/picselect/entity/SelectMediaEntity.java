// Stand-in for the maker's photo-picker library bean (com.stark.picselect; not served in any registry).
package com.stark.picselect.entity;

/** One media file on the device: its path and whether it is chosen. */
public class SelectMediaEntity {
    private String path;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
