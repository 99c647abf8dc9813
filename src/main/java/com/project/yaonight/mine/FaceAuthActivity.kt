/*
 * Sets up an authentication screen: a white title bar whose back icon finishes the activity, an
 * extra group shown only when isFeMale() holds, and a commit button that opens
 * AuthUpPhotoActivity; other screens open it through launcher.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFaceAuthBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * 形象认证
 */
class FaceAuthActivity : BaseActivity<ActivityFaceAuthBinding>() {
    override fun ActivityFaceAuthBinding.initView() {
        titleBar.tvTitle.text = "信息认证"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        // The group is only ever made visible here, so otherwise it keeps whatever visibility the
        // layout gives it.
        if (isFeMale()) {
            groupGoddess.visible()
        }
        tvCommit.setOnDebouncedClickListener {
            AuthUpPhotoActivity.launcher(this@FaceAuthActivity)
        }
    }

    companion object {
        fun launcher(context: Context?) {
            // A null context makes the call a silent no-op instead of starting anything.
            if (context == null) return
            val intent = Intent(context, FaceAuthActivity::class.java)
            context.startActivity(intent)
        }
    }
}
