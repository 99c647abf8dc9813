/*
 * Declares code 605, which marks an insufficient-balance response.
 */
package com.bralaro.androidbaseframemvvm.common.oss.cons

object HttpCons {
    /**
     * 余额不足
     */
    const val CODE_INSUFFICIENT_BALANCE = 605
}
