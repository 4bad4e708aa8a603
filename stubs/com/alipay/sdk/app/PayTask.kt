// Stand-in for the Alipay SDK's PayTask: no payment service here, so every payment answers unpaid
// (status 6001 with a memo); only a test may set [testResult] to make it answer otherwise.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        testResult ?: mapOf("resultStatus" to "6001", "memo" to "支付未完成", "result" to "")

    companion object {
        /** Set by tests only. */
        @JvmStatic
        var testResult: Map<String, String>? = null
    }
}
