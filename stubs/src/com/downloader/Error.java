// Small replacement of the download library (com.downloader) for this app: only what the app calls.
package com.downloader;

/** A failed download: the exception that broke it, or null for an HTTP error status (>= 400). */
public final class Error {
    private final Exception connectionException;

    Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
