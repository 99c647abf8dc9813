/*
 * Works around an Android framework leak: InputMethodManager keeps references to the focused views
 * of a destroyed activity. fixSoftInputLeaks clears those that belong to the given activity.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class AndroidBugFixUtils {

    fun fixSoftInputLeaks(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The field names differ between Android versions; a missing one is skipped.
        for (name in arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm)
                if (view is View && view.context === activity) {
                    field.set(imm, null)
                }
            } catch (e: Exception) {
            }
        }
    }
}
