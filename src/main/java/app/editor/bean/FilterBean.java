package app.editor.bean;

public class FilterBean {
    public String name;
    /**
     * Anything Glide can load.
     */
    public Object iconUrl;
    public boolean selected;
}
