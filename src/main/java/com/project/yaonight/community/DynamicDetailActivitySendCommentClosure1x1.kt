package com.project.yaonight.community

import com.blankj.utilcode.util.KeyboardUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast

class DynamicDetailActivitySendCommentClosure1x1(private val dynamicDetailActivity: DynamicDetailActivity) : (String) -> Unit{
    override fun invoke(it: String) {
        with(dynamicDetailActivity){
            mBinding.editText.setText("")
            //隐藏键盘
            KeyboardUtils.hideSoftInput(mBinding.editText)
            toast("评论成功")
            initRequestData()
        }
    }
}
