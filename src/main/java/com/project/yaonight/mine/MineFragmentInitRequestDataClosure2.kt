package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 获取动态列表
 *
 */
internal class MineFragmentInitRequestDataClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
            .add("px", 1)
            .add("pz", 10)
            .add("member_id", SpUtils.getInt("uid", 0))
            .toParser(DynamicResponseParser()).awaitResult(DynamicDataLambda)
            .onFailure {
                it.show()
            }
    }
}
