// Small replacement of the download library (com.downloader) for this app: only what the app calls.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
