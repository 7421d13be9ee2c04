/*
 * Answers the "media" authority in tests from a list of files, where a row's id is its index in
 * the list. insert appends a file in a cache subfolder, query lists files from the highest index
 * down, and openFile opens the file whose index matches the URI's id. update always reports one
 * row and delete reports none, and neither changes the list.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's media store for tests: each inserted row is a real file in the app's cache, queried
 * with its _data path and date_added, newest first.
 */
public class TestMediaProvider extends ContentProvider {
    /**
     * Each file's index here is both its row id and its date_added value, so removing an entry
     * would shift the ids of every later row.
     */
    public final List<File> files = new ArrayList<>();

    /** Registers a fresh provider for the "media" authority and returns it. */
    public static TestMediaProvider install() {
        return Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds a device photo: the file becomes a row of the images table. */
    public void addPhoto(File file) {
        files.add(file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        dir.mkdirs();
        // The file is only named here, not created; the display name from the caller's values
        // becomes its name, and openFile later opens it in the requested mode.
        files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        // The new row's id is its index; for example, the third file gets id 2.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns._ID});
        // Counting down gives newest-first order, because a higher index means the file was added
        // later.
        for (int i = files.size() - 1; i >= 0; i--) {
            // Fewer than four path segments means a table URI such as external/images/media, so
            // every row matches; a four-segment URI ends in an id and matches only that index.
            if (uri.getPathSegments().size() < 4 || ContentUris.parseId(uri) == i) {
                // Columns are the _data path, date_added and _id, with both numbers set to the
                // index.
                cursor.addRow(new Object[]{files.get(i).getPath(), i, i});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // An id outside the list throws here, and that error or any open failure is rethrown
            // as IllegalStateException.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
