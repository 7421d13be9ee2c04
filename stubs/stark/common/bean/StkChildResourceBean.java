// Stands in for the maker's framework bean stark.common.bean.StkChildResourceBean (not served in any registry).
package stark.common.bean;

import java.util.List;

/** A resource group (child tag) with its resources; the field names are the JSON keys. */
public class StkChildResourceBean {

    private String hashid;
    private String alias;
    private List<StkResourceBean> resource;

    public String getHashid() {
        return hashid;
    }

    public String getAlias() {
        return alias;
    }

    public List<StkResourceBean> getResource() {
        return resource;
    }
}
