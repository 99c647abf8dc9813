/*
 * Passes an order string to AliPayTools.aliPay, with the activity as context and listener.
 */
package com.project.yaonight.wallet

import com.project.yaonight.alipay.AliPayTools

internal class WalletActivityPayClosure1x1(private val activity: WalletActivity) : (String) -> Unit {
	override fun invoke(orderStr: String) {
		AliPayTools.aliPay(activity, orderStr, activity)
	}
}
