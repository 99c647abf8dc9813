/*
 * Posts a recharge form for one package, reads the reply as a plain string and passes it, with the
 * fragment's activity and the fragment itself, to the Alipay helper; if the request fails, the
 * error is shown and Alipay is never called.
 */
package com.project.yaonight.mine

import com.project.yaonight.alipay.AliPayTools
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show

import kotlinx.coroutines.CoroutineScope

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Requests a recharge order for the given package and hands the response to Alipay.
 */
internal class SendGiftDialogFragmentPayClosure(
    private val productId: Int,
    private val fragment: SendGiftDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // payType and system are always sent as 1; only packageId changes, taken from the
        // productId given at construction.
        RxHttp.postForm(NetBaseUrlConstant.star_recharge)
            .add("payType", 1)
            .add("system", 1)
            .add("packageId", productId)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult { msg ->
                AliPayTools.aliPay(fragment.activity, msg, fragment)
            }
            .onFailure { it.show() }
    }
}
