/*
 * Runs an Alipay payment for an order string and reduces the SDK's result to a success flag, or to
 * a failure code paired with the SDK's memo text.
 */
package alipay

import alipayresult.PayResult
import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import kotlin.Pair
import logging.Logger
import pay.PayHandler

class AlipayHandler : PayHandler {
    override fun pay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String>?>? {

        val alipay = PayTask(activity)

        val result = alipay.payV2(orderInfo, true)

        val payResult = PayResult(result)
        val resultStatus = payResult.resultStatus

        // "9000" 表示支付成功
        return if (TextUtils.equals(resultStatus, "9000")) {

            true to null
        } else {
            //错误日志
            Logger.d("aliPay error: $payResult, orderInfo: $orderInfo")
            // A status that is not an integer, such as "abc", becomes code 10000; "6001" becomes
            // 6001 paired with the memo.
            false to ((resultStatus.toIntOrNull() ?: 10000) to payResult.memo)
        }
    }
}
