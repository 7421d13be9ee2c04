// Stands in for the Android data-binding runtime (androidx.databinding, not served in the registry):
// the base of the binding classes that tool/DataBindingCompiler generates.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** The generated bindings hold no observable variables, so there is nothing to observe. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }
}
