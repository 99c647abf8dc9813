/*
 * Lets the user edit a WeChat ID and hands it back to the screen that opened it. A caller starts
 * it through launcherForResult with the current value and a request code, initView pre-fills the
 * input from that extra, and the confirm button returns the typed text with RESULT_OK. Empty input
 * only shows a toast, and the back arrow finishes with no result set.
 */
package com.project.yaonight.setting

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityEditWechatBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class EditWechatActivity : BaseActivity<ActivityEditWechatBinding>() {

    private val wechat by lazy {
        // A missing extra leaves the field blank instead of null.
        intent?.getStringExtra(WE_CHAT) ?: ""
    }

    companion object {

        fun launcherForResult(context: Activity?, wechat: String, requestCode: Int) {
            // A null context silently skips the launch.
            context?.let {
                it.startActivityForResult(Intent(it, EditWechatActivity::class.java).apply {
                    putExtra(WE_CHAT, wechat)
                }, requestCode)
            }
        }

        const val WE_CHAT = "wechat"
    }


    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityEditWechatBinding.initView() {
        titleBar.tvTitle.text = "微信号"
        titleBar.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener {
                finish()
            }
        }
        editWechat.setText(wechat)
        tvSure.setOnDebouncedClickListener {
            // This local shadows the lazy field, so it reads the current edited text.
            val wechat = editWechat.text.toString()
            // Only an empty string is rejected; spaces alone pass through and are returned.
            if (wechat.isEmpty()) toast("请输入微信号")
            else {
                val intent = Intent().apply {
                    // The literal key equals WE_CHAT, so callers can read the result with that
                    // constant.
                    putExtra("wechat", wechat)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
