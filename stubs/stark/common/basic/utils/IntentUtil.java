// Stands in for the maker's framework class stark.common.basic.utils.IntentUtil (not served in any registry).
package stark.common.basic.utils;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class IntentUtil {

    /** Opens the system picker for one image; the result comes to fragment.onActivityResult. */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }
}
