/*
 * Private chat settings screen. initView styles the title bar with a white title and a white back
 * arrow that closes the screen, and attaches a debounced click listener to the report view. Other
 * screens open it through launcher.
 */
package com.project.yaonight.message

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPrivateChatSettingBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class PrivateChatSettingActivity : BaseActivity<ActivityPrivateChatSettingBinding>() {
    override fun ActivityPrivateChatSettingBinding.initView() {
        titleBar.apply {
            tvTitle.text = "私聊设置"
            tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
            toolBar.setNavigationIcon(R.drawable.ic_back_white)
            // Finishing returns to whichever screen started this one.
            toolBar.setNavigationOnClickListener {
                finish()
            }
        }

        viewReport.setOnDebouncedClickListener {
        }
    }

    companion object {
        fun launcher(context: Context?) {
            // startActivity runs on the given context; a null context makes launcher do nothing.
            context?.apply {
                val intent = Intent(context, PrivateChatSettingActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
