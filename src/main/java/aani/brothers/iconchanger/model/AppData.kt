package aani.brothers.iconchanger.model

import android.graphics.drawable.Drawable

/**
 * A launcher app: packageName is "<package>/<activity simple name>".
 */
data class AppData(
    val appName: String,
    val packageName: String,
    val appIconDrawable: Drawable
)
