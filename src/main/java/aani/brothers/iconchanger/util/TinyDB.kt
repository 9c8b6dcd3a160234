package aani.brothers.iconchanger.util

import android.content.Context

/**
 * Small settings store kept in the app's shared preferences, so values last across starts.
 */
class TinyDB(context: Context) {
    private val preferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    /**
     * False when the key was never set.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
