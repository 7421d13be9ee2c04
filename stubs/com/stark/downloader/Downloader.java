// Stand-in for the maker's downloader library (com.stark.downloader; not served in any registry):
// copies a URL's bytes into a file, reporting on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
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
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(id);
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(callback);
            }
        }, "Downloader-" + id).start();
    }

    private void download(final ICallback callback) {
        File file = null;
        try {
            if (url == null || url.isEmpty()) {
                throw new IOException("no url");
            }
            File dir = saveToPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                throw new IOException("no storage folder");
            }
            String name = fileName;
            if (name == null || name.isEmpty()) {
                name = Uri.parse(url).getLastPathSegment();
            }
            if (name == null || name.isEmpty()) {
                name = String.valueOf(System.currentTimeMillis());
            }
            file = new File(dir, name);
            File parent = file.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            copy(file, callback);
            if (saveToPublic) {
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            }
            final Uri uri = Uri.fromFile(file);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(uri);
                }
            }, callback);
        } catch (final Exception e) {
            if (file != null) {
                file.delete();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(new FailCause(e));
                }
            }, callback);
        }
    }

    private void copy(File file, final ICallback callback) throws IOException {
        InputStream in;
        final long total;
        if (url.startsWith("/")) {
            File source = new File(url);
            in = new FileInputStream(source);
            total = source.length();
        } else {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            in = connection.getInputStream();
            total = connection.getContentLength();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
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
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(done, total, percent);
                        }
                    }, callback);
                }
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    private void post(Runnable runnable, ICallback callback) {
        if (callback != null) {
            main.post(runnable);
        }
    }
}
