package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.show

internal class EditProfileActivitySaveDataClosure1x2(private val activity: EditProfileActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
        activity.finish()
    }
}
