/*
 * Holds an app's name, package, current icon drawable, replacement icon path and selection flag.
 */
package aani.brothers.iconchanger.model

import android.graphics.drawable.Drawable

data class IconChangeModel (

    var appName : String,
    var packageName : String,
    var srcIcon : Drawable?,
    val destIcon : String,
    var isSelected : Boolean = false
)
