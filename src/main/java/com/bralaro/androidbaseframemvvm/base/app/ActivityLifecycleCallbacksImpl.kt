/*
 * Keeps ActivityStackManager in step with the running activities: each one is pushed when it is
 * created and removed when it is destroyed.
 */
package com.bralaro.androidbaseframemvvm.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.addActivityToStack(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.popActivityToStack(activity)
    }
}
