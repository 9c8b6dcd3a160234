// Small replacement of the download library (com.downloader) for this app: only what the app calls.
package com.downloader;

/** Bytes received so far and the total (the response's Content-Length, always > 0 here). */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
