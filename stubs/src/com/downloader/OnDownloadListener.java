// Small replacement of the download library (com.downloader) for this app: only what the app calls.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
