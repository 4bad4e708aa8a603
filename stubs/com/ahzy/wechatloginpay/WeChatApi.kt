// Stand-in for the WeChat SDK's API object: no WeChat here, so it hands each intent straight to the handler.
package com.ahzy.wechatloginpay

import android.content.Intent

class WeChatApi {
    fun handleIntent(intent: Intent, handler: WeChatEventHandler) {
        handler.onReceive(intent)
    }
}
