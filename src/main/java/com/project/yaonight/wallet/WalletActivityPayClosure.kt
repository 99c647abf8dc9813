/*
 * Wraps one product id and its WalletActivity as a suspending function; invoking it in a coroutine
 * scope calls payProduct on that activity with the stored id.
 */
package com.project.yaonight.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * 充值：创建充值订单并交给支付宝
 */
internal class WalletActivityPayClosure(
    private val productId: Int,
    private val activity: WalletActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.payProduct(productId)
    }
}

/**
 * 充值订单返回后的回调：把订单串交给支付宝
 */
internal fun payResultCallback(activity: WalletActivity): (String) -> Unit = WalletActivityPayClosure1x1(activity)
