// Stand-in for the maker's downloader library (com.stark.downloader; not served in any registry):
// copies a URL's bytes into a file, reporting on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download task, set up builder style: {@code Downloader.newTask(context).url(..).start(callback)}.
 * The url may be http(s):, file: or any other java.net.URL, or a plain absolute file path. The file
 * goes to the public Pictures folder when saveToPublic, else to the app's external Pictures folder,
 * named fileName or else the url's last path segment; an existing file of that name is replaced.
 */
public class Downloader {

    /** Told on the main thread: onStart first, then onProgress as bytes arrive, then onComplete or onFail. */
    public interface ICallback {
        void onStart(int id);

        void onProgress(long soFar, long total, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private String url;
    private boolean saveToPublic;
    private String fileName;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        this.saveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Starts the copy on a background thread. */
    public void start(final ICallback callback) {
        final int id = sNextId.getAndIncrement();
        main.post(() -> callback.onStart(id));
        new Thread(() -> download(callback), "Downloader-" + id).start();
    }

    private void download(final ICallback callback) {
        File file = null;
        try {
            File dir = saveToPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String name = fileName;
            if (name == null || name.isEmpty()) {
                name = Uri.parse(url).getLastPathSegment();
            }
            file = new File(dir, name);
            file.getParentFile().mkdirs();
            copy(file, callback);
            final Uri uri = Uri.fromFile(file);
            main.post(() -> callback.onComplete(uri));
        } catch (final Exception e) {
            if (file != null) {
                file.delete();
            }
            main.post(() -> callback.onFail(new FailCause(e)));
        }
    }

    private void copy(File file, final ICallback callback) throws IOException {
        URL source = url.startsWith("/") ? new File(url).toURI().toURL() : new URL(url);
        URLConnection connection = source.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
        }
        final long total = connection.getContentLength();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long soFar = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                soFar += read;
                final long done = soFar;
                final int percent = total > 0 ? (int) (soFar * 100 / total) : 0;
                // Reported when the percentage moves, or for every chunk when the size is unknown.
                if (percent != lastPercent || total <= 0) {
                    lastPercent = percent;
                    main.post(() -> callback.onProgress(done, total, percent));
                }
            }
        }
    }
}
