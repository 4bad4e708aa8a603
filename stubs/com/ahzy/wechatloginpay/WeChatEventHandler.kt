// Stand-in for the WeChat SDK's event handler type that the sign-in/pay library hands to handleIntent.
package com.ahzy.wechatloginpay

import android.content.Intent

interface WeChatEventHandler {
    fun onReceive(intent: Intent)
}
