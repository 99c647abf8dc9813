/*
 * The app's start-up, loaded by LoadModuleProxy (listed in META-INF/services). onCreate starts
 * utilcode; the foreground step starts the HTTP layer: the OkHttpClient from DINetworkModule,
 * relative paths joined to NetBaseUrlConstant.baseUrl, and the saved token sent in a "token" header
 * on every request. The system property "app.baseUrl", when set, replaces the base URL at start.
 */
package com.bralaro.androidbaseframemvvm.common

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bralaro.androidbaseframemvvm.base.app.ApplicationLifecycle
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.di.DINetworkModule
import rxhttp.RxHttpPlugins

class CommonModuleInit : ApplicationLifecycle {

    override fun onAttachBaseContext(context: Context) {}

    override fun onCreate(application: Application) {
        Utils.init(application)
    }

    override fun onTerminate(application: Application) {}

    override fun initByFrontDesk(): MutableList<() -> String> = mutableListOf({ initHttp() })

    override fun initByBackstage() {}

    private fun initHttp(): String {
        System.getProperty(BASE_URL_PROPERTY)?.let { NetBaseUrlConstant.baseUrl = it }
        RxHttpPlugins.init(DINetworkModule().provideOkHttpClient())
            .setBaseUrl { NetBaseUrlConstant.baseUrl }
            .setOnParamAssembly { it.addHeader(SpKey.TOKEN, SpUtils.getString(SpKey.TOKEN, "") ?: "") }
        return "RxHttp -->> init complete, baseUrl = ${NetBaseUrlConstant.baseUrl}"
    }

    companion object {
        /** System property that overrides NetBaseUrlConstant.baseUrl at start. */
        const val BASE_URL_PROPERTY = "app.baseUrl"
    }
}
