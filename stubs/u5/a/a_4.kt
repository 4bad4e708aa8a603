// Stand-in for the ad library's logger (obfuscated u5.a.a): writes to android.util.Log.
package u5.a

import android.util.Log

object a_4 {
    private const val TAG = "ahzy"

    fun a(msg: String) { Log.e(TAG, msg) }

    fun c(msg: String) { Log.i(TAG, msg) }

    fun g(msg: String) { Log.d(TAG, msg) }
}
