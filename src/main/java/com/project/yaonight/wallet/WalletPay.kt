/*
 * Sends a form recharge request for the given package ID with payType and system both 1,
 * suspending until it completes and showing any failure.
 */
package com.project.yaonight.wallet

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

internal suspend fun WalletActivity.payProduct(productId: Int) {
    RxHttp.postForm(NetBaseUrlConstant.star_recharge)
        .add("payType", 1)
        .add("system", 1)
        .add("packageId", productId)
        .toResponse<String>()
        .awaitResult(payResultCallback(this))
        .onFailure { it.show() }
}
