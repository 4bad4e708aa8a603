package util

import android.app.Activity
import statusbar.StatusBarHelper

/** Status bar styles, through [StatusBarHelper]. */
object StatusBarUtil {
    /** The page draws under a transparent status bar. */
    fun setTranslucent(activity: Activity) = StatusBarHelper.setFullScreen(activity)

    /** Dark status bar icons, for light pages. */
    fun setLightMode(activity: Activity) = StatusBarHelper.setDarkStatusBar(activity)
}
