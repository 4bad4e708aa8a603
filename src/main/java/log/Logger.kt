package log

import android.util.Log

/** The app's logger; the other loggers write through it. */
object Logger {
    fun log(msg: String) {
        Log.d("distance", msg)
    }
}
