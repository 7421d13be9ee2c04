// Stands in for the maker's framework bean stark.common.bean.StkResourceBean (not served in any registry).
package stark.common.bean;

/** One resource of the resource server; the field names are the JSON keys. */
public class StkResourceBean {

    private String name;
    private String desc;
    private String thumbnail_url;
    private String read_url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}
