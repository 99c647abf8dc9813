package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.base.utils.toast

class DynamicDetailActivityLikeDynamicClosure1x1(private val dynamicDetailActivity: DynamicDetailActivity)  : (String) -> Unit{
    override fun invoke(it: String) {
        toast(it)
        dynamicDetailActivity.initRequestData()
    }
}
