/*
 * Base activity whose three flags decide which system UI flags are applied each time its window
 * gains focus. Subclasses set the flags before focus arrives. Reapplying on every focus gain puts
 * the hidden bars back after the window loses and regains focus.
 */
package aani.brothers.iconchanger.ui

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity: AppCompatActivity() {
    var hideStatusBar = false
    var hideNavigation = true
    var isLightTheme = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (hideNavigation) {
                // The light status bar flag needs API 23 (M), so older devices and dark themes get
                // only hidden navigation with sticky immersive mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isLightTheme) {
                        window.decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    } else {
                        window.decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    }
                } else {
                    window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) }
            }
            // Runs after the navigation branch and assigns rather than ORs. When hideStatusBar is
            // true, its full-screen flags replace the earlier ones, including the light status bar
            // flag.
            if (hideStatusBar) {
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }
}
