package app.editor.bean;

/**
 * One of "my works": the saved picture's path and its checked state in selection mode. Stored as
 * JSON under the SPUtils key "Product", so the field names are the JSON keys.
 */
public class ProductBean {
    public String path;
    public boolean checked;

    public ProductBean(String path, boolean checked) {
        this.path = path;
        this.checked = checked;
    }
}
