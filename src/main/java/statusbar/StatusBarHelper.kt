package statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** The status bar styles of the pages; the other status bar helpers call these. */
object StatusBarHelper {
    /** The page draws under a transparent status bar. */
    fun setFullScreen(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons and text. */
    fun setDarkStatusBar(activity: Activity) = setDarkContent(activity, true)

    /** Light status bar icons and text. */
    fun setLightStatusBar(activity: Activity) = setDarkContent(activity, false)

    private fun setDarkContent(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
