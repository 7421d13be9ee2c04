package app.editor.bean;

/**
 * A background: a drawable id (BackgroundStyleAdapter) or a colour (BackgroundColorAdapter).
 */
public class BackgroundBean {
    public Integer value;
    public boolean checked;

    public BackgroundBean(Integer value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }
}
