/*
 * Fixed integer resource ids held as constants; one is assigned in the static initializer instead
 * of inline.
 */
package app.recycler.helper;

public final class ResourceIds {
    public static final int dsv_ex_msg_adapter_wrong_recycler = 2131820711;
    public static final int dsv_ex_msg_dont_set_lm;
    public static final int status_bar_notification_info_overflow = 2131821041;

    static {
        dsv_ex_msg_dont_set_lm = 2131820712;
    }
}
