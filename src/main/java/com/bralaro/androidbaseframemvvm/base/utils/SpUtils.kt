/*
 * Key-value store over the app's SharedPreferences (file "sp_utils"), reached through
 * BaseApplication.context.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.bralaro.androidbaseframemvvm.base.BaseApplication

object SpUtils {

    /**
     * Looked up on every call (the platform caches it), so it always belongs to the current
     * application context.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    /**
     * Stores an Int as such, anything else as its string.
     */
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun getString(key: String, defValue: String): String? = sp.getString(key, defValue)
}
