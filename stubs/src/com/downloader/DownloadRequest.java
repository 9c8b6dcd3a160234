// Small replacement of the download library (com.downloader) for this app: only what the app calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download: an HTTP(S) GET on a background thread into dirPath/fileName. The data goes to a
 * temporary file in the same folder, renamed to fileName only once complete. Every callback runs
 * on the main thread. There is no pause or cancel, so those listeners are accepted but never called.
 */
public final class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String url, dirPath, fileName;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        int id = NEXT_ID.incrementAndGet();
        Thread thread = new Thread(() -> run(listener), "download-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        OnStartOrResumeListener onStart = startListener;
        OnProgressListener onProgress = progressListener;
        if (onStart != null) post(onStart::onStartOrResume);
        File dir = new File(dirPath);
        File part = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            if (connection.getResponseCode() >= 400) {
                post(() -> listener.onError(new Error(null)));
                return;
            }
            long total = connection.getContentLengthLong();
            dir.mkdirs();
            part = File.createTempFile("." + fileName + ".", ".part", dir);
            long done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress only when the size is known, so totalBytes is never 0.
                    if (total > 0 && onProgress != null) {
                        Progress progress = new Progress(done, total);
                        post(() -> onProgress.onProgress(progress));
                    }
                }
            }
            if (total >= 0 && done != total) {
                throw new IOException("Incomplete download: " + done + " of " + total + " bytes");
            }
            Files.move(part.toPath(), new File(dir, fileName).toPath(),
                    StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            part = null;
            post(listener::onDownloadComplete);
        } catch (Exception e) {
            post(() -> listener.onError(new Error(e)));
        } finally {
            if (part != null) part.delete();
            if (connection != null) connection.disconnect();
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
