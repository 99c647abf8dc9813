/*
 * Loads the module initialisers listed in META-INF/services under ApplicationLifecycle's name and
 * relays BaseApplication's lifecycle calls to each of them, in the order they are listed.
 */
package com.bralaro.androidbaseframemvvm.base.app

import android.app.Application
import android.content.Context
import java.util.ServiceLoader

class LoadModuleProxy : ApplicationLifecycle {

    private val mLoader: List<ApplicationLifecycle> = ServiceLoader.load(
        ApplicationLifecycle::class.java,
        ApplicationLifecycle::class.java.classLoader
    ).toList()

    override fun onAttachBaseContext(context: Context) {
        mLoader.forEach { it.onAttachBaseContext(context) }
    }

    override fun onCreate(application: Application) {
        mLoader.forEach { it.onCreate(application) }
    }

    override fun onTerminate(application: Application) {
        mLoader.forEach { it.onTerminate(application) }
    }

    override fun initByFrontDesk(): MutableList<() -> String> {
        val list = mutableListOf<() -> String>()
        mLoader.forEach { list.addAll(it.initByFrontDesk()) }
        return list
    }

    override fun initByBackstage() {
        mLoader.forEach { it.initByBackstage() }
    }
}
