package com.project.yaonight.mine

import com.project.yaonight.R
import com.bralaro.androidbaseframemvvm.base.utils.toast

class UserHomeActivityFollowClosure1x1(private val activity: UserHomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_no_follow)
    }
}
