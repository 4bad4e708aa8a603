package ui

import android.app.Activity
import statusbar.StatusBarHelper

/** Window and status bar style of a page, through [StatusBarHelper]. */
object ActivityStyleUtil {
    fun applyWindowStyle(activity: Activity) = StatusBarHelper.setFullScreen(activity)

    fun applyStatusBarStyle(activity: Activity) = StatusBarHelper.setDarkStatusBar(activity)
}
