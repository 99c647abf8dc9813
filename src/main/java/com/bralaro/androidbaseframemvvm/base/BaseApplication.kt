/*
 * Sets up the app-wide context and drives module loading through LoadModuleProxy at each lifecycle
 * step. attachBaseContext fills the companion's context and application first. onCreate registers
 * activity lifecycle callbacks, notifies the proxy, then starts initialisation: background work
 * runs on Dispatchers.Default while foreground items run in order, each timed and logged.
 * onTerminate notifies the proxy and cancels the scope.
 */
package com.bralaro.androidbaseframemvvm.base

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.bralaro.androidbaseframemvvm.base.app.ActivityLifecycleCallbacksImpl
import com.bralaro.androidbaseframemvvm.base.app.LoadModuleProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseApplication : MultiDexApplication() {

    private val mCoroutineScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }

    private val mLoadModuleProxy by lazy(LazyThreadSafetyMode.NONE) { LoadModuleProxy() }


    companion object {
        /**
         * 运行环境上下文
         */
        lateinit var context: Context

        /**
         * BaseApplication
         */
        lateinit var application: BaseApplication
    }

    /**
     * 仅在[android.app.Application]最早回调处挂载环境上下文
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Both are assigned before the proxy is called, so code reached from onAttachBaseContext
        // can already read context and application.
        context = base
        application = this
        mLoadModuleProxy.onAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // 注册全局 Activity 生命周期回调
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        mLoadModuleProxy.onCreate(this)
        initDepends()
    }

    private fun initDepends() {
        // The background job is launched first and never awaited, so it runs alongside the
        // foreground loop and may finish after onCreate returns.
        mCoroutineScope.launch(Dispatchers.Default) {
            mLoadModuleProxy.initByBackstage()
        }
        /*
         * 前台初始化，按顺序执行
         */
        val startTimeMillis = System.currentTimeMillis()
        mLoadModuleProxy.initByFrontDesk().forEach { initItem ->
            val startTime = System.currentTimeMillis()
            val result = initItem.invoke()
            val time = System.currentTimeMillis() - startTime
            Log.d("BaseApplication", "initDepends: $result : $time ms")
        }
        val totalTime = System.currentTimeMillis() - startTimeMillis
        Log.d("BaseApplication", "初始化完成 $totalTime ms")
    }

    override fun onTerminate() {
        super.onTerminate()
        mLoadModuleProxy.onTerminate(this)
        mCoroutineScope.cancel()
    }

}
