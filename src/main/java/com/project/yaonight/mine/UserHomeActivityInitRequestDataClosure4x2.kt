package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData

class UserHomeActivityInitRequestDataClosure4x2(private val activity: UserHomeActivity) : (DynamicData) -> Unit {
    override fun invoke(value: DynamicData) {
        activity.dynamicAdapter.setNewInstance(value.records.toMutableList())
    }
}
