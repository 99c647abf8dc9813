/*
 * Posts the package id as form field pack_id to the VIP-opening endpoint, then shows a success
 * toast or the request failure to the user.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

/**
 * desc: 开通VIP请求
 */
internal class OpenVipActivityOpenVipClosure(private val packageId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.open_vip)
            .add("pack_id", packageId)
            .toResponse<List<String>>()
            .awaitResult {
                "开通成功".toast()
            }
            .onFailure { it.show() }
    }
}
