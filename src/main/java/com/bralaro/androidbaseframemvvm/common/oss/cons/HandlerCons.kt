/*
 * Declares the integer code 700, used to clear a mask.
 */
package com.bralaro.androidbaseframemvvm.common.oss.cons

object HandlerCons {
    /**
     * 清楚遮罩
     */
    const val CODE_CLEAR_TAG = 700
}
