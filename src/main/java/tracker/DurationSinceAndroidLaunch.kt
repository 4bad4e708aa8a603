package tracker

import android.app.Activity
import android.os.Build
import android.os.Process
import android.os.SystemClock
import log.Logger

/** Logs how long after the app's process started a page was shown. */
object DurationSinceAndroidLaunch {
    fun record(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        Logger.log("${activity.javaClass.simpleName} shown ${SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()} ms after launch")
    }
}
