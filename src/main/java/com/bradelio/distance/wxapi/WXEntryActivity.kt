/*
 * Passes its launching intent to WeChatApiHandler.api, with WeChatApiHandler as the callback, then
 * finishes at once; a null api skips the hand-off.
 */
package com.bradelio.distance.wxapi

import android.app.Activity
import android.os.Bundle
import com.ahzy.wechatloginpay.WeChatApiHandler

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatApiHandler.api?.handleIntent(intent, WeChatApiHandler)
        finish()
    }
}
