package com.project.yaonight.mine

import com.project.yaonight.entity.EvaluateData

class UserHomeActivityInitRequestDataClosure2x1(private val activity: UserHomeActivity) : (List<EvaluateData>) -> Unit {
    override fun invoke(it: List<EvaluateData>) {
        val tempList = it.filter {
            it.n > 0
        }
        activity.flexAdapter.setNewInstance(tempList.toMutableList())
    }
}
