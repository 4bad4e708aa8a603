/*
 * Forwards to StatusBarHelper: the transparent style is setFullScreen, and the light style is
 * setLightStatusBar, which turns off light-bar appearance so icons are drawn light.
 */
package statusbar

import android.app.Activity

/** Same styles as [StatusBarHelper]. */
object StatusBarUtils {
    fun setTransparentStatusBar(activity: Activity) = StatusBarHelper.setFullScreen(activity)

    fun setLightStatusBar(activity: Activity) = StatusBarHelper.setLightStatusBar(activity)
}
