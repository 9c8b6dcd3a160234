package aani.brothers.iconchanger.util

/**
 * Outcome of unzip: the folder the archive was extracted to, or why it failed. onError has an
 * empty default so callers may handle only success.
 */
interface ZipListener {
    fun onComplete(destination: String)

    fun onError(message: String?) {}
}
