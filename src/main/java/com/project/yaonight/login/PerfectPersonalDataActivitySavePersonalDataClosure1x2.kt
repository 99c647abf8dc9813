package com.project.yaonight.login

import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.http.show

class PerfectPersonalDataActivitySavePersonalDataClosure1x2(private val activity: PerfectPersonalDataActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
        SpUtils.put("sex", activity.userSex)
        MainActivity.launcher(activity)
        activity.finish()
    }
}
