// Stand-in for the photo-picker library's media loader, under the obfuscated name the code uses
// (com.stark.picselect; not served in any registry).
package f.n.e.j;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import f.n.e.h.a.a_2;

public class c_2 {

    /**
     * Lists the device's media of the given type, newest first, as unchecked entities holding the
     * file paths. Blocking: call it off the main thread. Answers an empty list when the query fails.
     */
    public static List<SelectMediaEntity> a(Context context, a_2 type) {
        Uri uri = type == a_2.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED},
                    null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor == null) {
                return list;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path == null || path.isEmpty()) {
                    continue;
                }
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(path);
                list.add(entity);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
