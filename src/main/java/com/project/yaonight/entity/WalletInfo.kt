/*
 * Holds two wallet amounts as whole Ints, unlike the String amounts in WalletDetailItem.
 */
package com.project.yaonight.entity

data class WalletInfo constructor(
        val balance:Int,
        val withBalance:Int    /*提现金额*/

)
