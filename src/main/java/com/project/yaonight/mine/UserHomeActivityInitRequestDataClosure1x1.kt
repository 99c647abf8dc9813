package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.entity.UserHomeData

class UserHomeActivityInitRequestDataClosure1x1(private val activity: UserHomeActivity) : (UserHomeData) -> Unit {

    override fun invoke(value: UserHomeData) {
        LiveEventBus.get<Int>("viewCountUpdate").post(0)
        activity.initData(value)
    }

}
