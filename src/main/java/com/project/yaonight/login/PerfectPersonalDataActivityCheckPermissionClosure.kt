package com.project.yaonight.login

import com.blankj.utilcode.util.PermissionUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast

class PerfectPersonalDataActivityCheckPermissionClosure(
    private val grantedAction: () -> Unit
) :
    PermissionUtils.FullCallback {
    override fun onGranted(granted: MutableList<String>) {
        grantedAction.invoke()
    }

    override fun onDenied(
        deniedForever: MutableList<String>,
        denied: MutableList<String>
    ) {
        if (deniedForever.isNotEmpty()) {
            toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
        } else {
            toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
        }
    }

}
