package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralaro.androidbaseframemvvm.common.http.show

internal class EditProfileActivitySaveDataClosure1x2(private val activity: EditProfileActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
        LiveEventBus.get<Boolean>("personalData").post(true)
        activity.finish()
    }
}
