// Stand-in for the sign-in/pay library's WeChatApiHandler: no WeChat service here; register() at start
// makes api, and the handler records the intents it receives (no sign-in or payment follows).
package com.ahzy.wechatloginpay

import android.content.Context
import android.content.Intent

object WeChatApiHandler : WeChatEventHandler {
    var api: WeChatApi? = null
    val received = mutableListOf<Intent>()

    fun register(context: Context) {
        api = WeChatApi()
    }

    override fun onReceive(intent: Intent) {
        received += intent
    }
}
