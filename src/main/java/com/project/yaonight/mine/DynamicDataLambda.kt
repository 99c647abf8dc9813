package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData

/**
 * 获取动态列表回调
 *
 */
internal object DynamicDataLambda : (DynamicData) -> Unit {

    override fun invoke(it: DynamicData) {
    }

}
