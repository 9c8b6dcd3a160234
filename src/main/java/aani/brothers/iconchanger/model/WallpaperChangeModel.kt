/*
 * Serializable holder for a single destination icon string.
 */
package aani.brothers.iconchanger.model

import java.io.Serializable

data class WallpaperChangeModel(
    val destIcon: String,

    ):Serializable
