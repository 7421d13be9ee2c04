// Stands in for the maker's framework interface lib.common.callback.ResourceListCallback (not served in any registry).
package lib.common.callback;

/** Answer of a StkApi resource request; on success data is the list, on failure msg says why. */
public interface ResourceListCallback {
    void onResult(boolean isSuc, String msg, Object data);
}
