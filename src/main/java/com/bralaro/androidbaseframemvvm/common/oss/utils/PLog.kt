/*
 * Sends all output through android.util.Log under one fixed global tag, with the module tag and a
 * separator prefixed to each message so entries can still be told apart. Every public method
 * checks the shared enable flag first, so nothing is formatted or written until setLogEnable(true)
 * is called. Format overloads build their text with concatFormatMsg, and throwable overloads turn
 * a stack trace into text with getPrintMsgFromThrowable. Both then pass through concatTagAndMsg,
 * except the throwable-only overloads.
 */
package com.bralaro.androidbaseframemvvm.common.oss.utils

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

/** 日志工具
 */
object PLog {
    private const val GLOBAL_TAG = "@Tika"
    private const val DEFAULT_MODULE_TAG = "DefaultModule"  // 当未在moduleTag位置传入tag时,默认使用DefaultModule
    private const val DEFAULT_MODULE_MSG_SEPARATOR = " >> "     // 模块标签与消息正文之间的分隔符

    // 是否开启日志输出
    private var LOG_ENABLE = false

    fun v(tag: String, message: String) {
        if (LOG_ENABLE) {
            Log.v(GLOBAL_TAG, concatTagAndMsg(tag, message))
        }
    }

    fun v(tag: String, msgFormat: String, vararg args: Any?) {
        if (LOG_ENABLE) {
            Log.v(GLOBAL_TAG, concatTagAndMsg(tag, concatFormatMsg(msgFormat, *args)))
        }
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        if (LOG_ENABLE) {
            Log.d(GLOBAL_TAG, concatTagAndMsg(tag, message))
        }
    }

    fun d(tag: String, msgFormat: String, vararg args: Any?) {
        if (LOG_ENABLE) {
            Log.d(GLOBAL_TAG, concatTagAndMsg(tag, concatFormatMsg(msgFormat, *args)))
        }
    }

    /**
     * The throwable-only overloads skip concatTagAndMsg, so the logged text is just the stack
     * trace, with no module tag or separator.
     */
    fun w(pThrowable: Throwable) {
        if (LOG_ENABLE) {
            Log.w(GLOBAL_TAG, getPrintMsgFromThrowable(pThrowable))
        }
    }

    fun w(tag: String, message: String) {
        if (LOG_ENABLE) {
            Log.w(GLOBAL_TAG, concatTagAndMsg(tag, message))
        }
    }

    fun w(tag: String, pThrowable: Throwable) {
        if (LOG_ENABLE) {
            Log.w(GLOBAL_TAG, concatTagAndMsg(tag, getPrintMsgFromThrowable(pThrowable)))
        }
    }

    fun w(tag: String, msgFormat: String, vararg args: Any?) {
        if (LOG_ENABLE) {
            Log.w(
                GLOBAL_TAG,
                concatTagAndMsg(tag, concatFormatMsg(msgFormat, *args))
            )
        }
    }

    fun e(pThrowable: Throwable) {
        if (LOG_ENABLE) {
            Log.e(GLOBAL_TAG, getPrintMsgFromThrowable(pThrowable))
        }
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (LOG_ENABLE) {
            Log.e(GLOBAL_TAG, concatTagAndMsg(tag, message))
        }
    }

    @JvmStatic
    fun e(tag: String, pThrowable: Throwable) {
        if (LOG_ENABLE) {
            Log.e(GLOBAL_TAG, concatTagAndMsg(tag, getPrintMsgFromThrowable(pThrowable)))
        }
    }

    @JvmStatic
    fun e(tag: String, msgFormat: String, vararg args: Any?) {
        if (LOG_ENABLE) {
            Log.e(
                GLOBAL_TAG,
                concatTagAndMsg(tag, concatFormatMsg(msgFormat, *args))
            )
        }
    }

    /**
     * Example: moduleTag "Net" and message "ok" give "Net >> ok"; a null tag falls back to
     * DEFAULT_MODULE_TAG.
     */
    private fun concatTagAndMsg(moduleTag: String?, message: String): String {
        return "${moduleTag ?: DEFAULT_MODULE_TAG}$DEFAULT_MODULE_MSG_SEPARATOR$message"
    }

    /**
     * A null format joins the args with no separator, so args 1 and "a" give "1a". Otherwise
     * String.format applies the device default locale, and a format that does not match its args
     * throws.
     */
    private fun concatFormatMsg(msgFormat: String?, vararg args: Any?): String {
        return if (msgFormat == null) {
            val builder = StringBuilder()
            for (i in args.indices) {
                builder.append(args[i])
            }
            builder.toString()
        } else {
            String.format(Locale.getDefault(), msgFormat, *args)
        }
    }

    /**
     * printStackTrace writes the full trace, including causes, into the StringWriter. The flush
     * makes sure any text still buffered in the PrintWriter arrives before toString reads it. A
     * null throwable yields an empty string.
     */
    private fun getPrintMsgFromThrowable(t: Throwable?): String {
        return t?.let {
            // 初始缓冲区大小为256
            val stringWriter = StringWriter(256)
            val printWriter = PrintWriter(stringWriter, false)
            t.printStackTrace(printWriter)
            printWriter.flush()
            stringWriter.toString()
        } ?: ""
    }

    fun setLogEnable(enable: Boolean) {
        LOG_ENABLE = enable
    }

    fun isLogEnable(): Boolean = LOG_ENABLE

}
