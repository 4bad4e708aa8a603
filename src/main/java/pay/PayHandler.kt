package pay

import android.app.Activity

/**
 * Pays one order. The answer is (paid, (code, message) when not paid); it blocks, so call it off the
 * main thread.
 */
interface PayHandler {
    fun pay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String>?>?
}
