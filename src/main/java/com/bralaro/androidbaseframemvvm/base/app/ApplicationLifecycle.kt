/*
 * What a module initialiser receives from the Application. LoadModuleProxy finds every
 * implementation through ServiceLoader (META-INF/services) and relays each lifecycle step to it.
 */
package com.bralaro.androidbaseframemvvm.base.app

import android.app.Application
import android.content.Context

interface ApplicationLifecycle {

    fun onAttachBaseContext(context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    /**
     * Foreground items, run in order on the main thread; each returns a line for the log.
     */
    fun initByFrontDesk(): MutableList<() -> String>

    /**
     * Background work, run on Dispatchers.Default.
     */
    fun initByBackstage()
}
