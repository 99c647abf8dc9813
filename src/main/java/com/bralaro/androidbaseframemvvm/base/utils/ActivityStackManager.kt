/*
 * The stack of live activities, oldest first, filled by ActivityLifecycleCallbacksImpl.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.app.Activity
import java.util.Stack

object ActivityStackManager {

    val activityStack = Stack<Activity>()

    fun addActivityToStack(activity: Activity) {
        activityStack.push(activity)
    }

    fun popActivityToStack(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Finishes every activity except the top one. Each finished activity leaves the stack when it
     * is destroyed.
     */
    fun popOtherActivity() {
        if (activityStack.isEmpty()) return
        val top = activityStack.peek()
        activityStack.toList().forEach {
            if (it != top) it.finish()
        }
    }
}
