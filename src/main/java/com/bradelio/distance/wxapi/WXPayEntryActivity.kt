/*
 * Hands the incoming payment intent to WeChatApiHandler.api, with WeChatApiHandler receiving the
 * callbacks, then closes; when api is null, nothing is handled.
 */
package com.bradelio.distance.wxapi

import android.app.Activity
import android.os.Bundle
import com.ahzy.wechatloginpay.WeChatApiHandler

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatApiHandler.api?.handleIntent(intent, WeChatApiHandler)
        finish()
    }
}
