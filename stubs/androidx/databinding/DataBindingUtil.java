// Stands in for the Android data-binding runtime (androidx.databinding, not served in the registry):
// finds a layout's binding class through the registry DataBinderMapperImpl that tool/DataBindingCompiler writes.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds a root view tagged "layout/<name>_0"; null when it carries no such tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root == null ? null : root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
        String name = (String) tag;
        return (T) DataBinderMapperImpl.bind(name.substring(7, name.lastIndexOf('_')), root);
    }
}
