package com.bradelio.distance

import android.app.Application
import app.di.DiModules
import com.ahzy.wechatloginpay.WeChatApiHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the view models, so every page resolves its view model and `get<Application>()` this app.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(DiModules.viewModelModule)
        }
        WeChatApiHandler.register(this)
    }
}
