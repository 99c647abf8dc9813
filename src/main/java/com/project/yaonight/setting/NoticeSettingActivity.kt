/*
 * Shows the user's notification settings as eleven switches and keeps them in step with the
 * server. On load, initRequestData posts to the notice_get endpoint and ticks each switch whose
 * matching field in NoticSettingData equals 2. Every switch's click runs the same noticeSet, which
 * reads the current state of all eleven switches and posts them together to notice_set. Both
 * directions use the same encoding: 2 for on, 1 for off.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityNoticSettingBinding
import com.project.yaonight.entity.NoticSettingData
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.RxHttp

class NoticeSettingActivity : BaseActivity<ActivityNoticSettingBinding>() {

    companion object {
        /**
         * With a null context the apply block is skipped and nothing starts; otherwise the screen
         * opens with a plain Intent carrying no extras.
         */
        fun launcher(context: Context?) {
            context?.apply {
                startActivity(Intent(context, NoticeSettingActivity::class.java))
            }
        }
    }

    /**
     * Keeps the base class's status bar setup, then turns on light mode so the status bar icons
     * stay readable on a light title bar.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * The back arrow only finishes this activity, and leaving does not trigger a save of its own.
     */
    override fun ActivityNoticSettingBinding.initView() {
        titleBar.tvTitle.text = "消息通知"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }

        // All switches share noticeSet, so toggling any one of them re-sends the full set of
        // eleven values, not just the one that changed.
        mBinding.switchPrivateChat.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchSocialReg.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchLike.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchComment.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchNewSocial.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchApplyUserData.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchLookAccount.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchLookRed.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchSendAccount.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchVoice.setOnDebouncedClickListener {
            noticeSet()
        }

        mBinding.switchShock.setOnDebouncedClickListener {
            noticeSet()
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed before
     * the response arrives.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.notice_get)
                .toParser(object : ResponseParser<NoticSettingData>() {})
                .awaitResult {
                    mBinding.apply {
                        // Only the value 2 checks a switch; 1, 0 or any other number leaves it
                        // unchecked.
                        switchPrivateChat.isChecked = it.notice_private_chat == 2
                        switchSocialReg.isChecked = it.notice_social_reg == 2
                        switchLike.isChecked = it.notice_dz == 2
                        switchComment.isChecked = it.notice_pl == 2
                        switchNewSocial.isChecked = it.notice_new_social == 2
                        switchApplyUserData.isChecked = it.notice_user_apply_msg == 2
                        switchLookAccount.isChecked = it.notice_user_look_account == 2
                        switchLookRed.isChecked = it.notice_user_look_red == 2
                        switchSendAccount.isChecked = it.notice_user_send_account == 2
                        switchVoice.isChecked = it.notice_voice == 2
                        switchShock.isChecked = it.notice_shock == 2
                    }
                }
                .exceptionOrNull()?.show()
        }
    }

    /**
     * 消息接收设置
     */
    private fun noticeSet() {
        // Each click starts its own coroutine, so quick clicks on different switches can send
        // overlapping requests, each holding the states read at its own moment.
        lifecycleScope.launch {
            // Checked maps to 2 and unchecked to 1, the reverse of the mapping in initRequestData.
            // For example, a checked switchLike sends notice_dz=2.
            RxHttp.postForm(NetBaseUrlConstant.notice_set)
                .add("notice_private_chat", if (mBinding.switchPrivateChat.isChecked) 2 else 1)
                .add("notice_social_reg", if (mBinding.switchSocialReg.isChecked) 2 else 1)
                .add("notice_dz", if (mBinding.switchLike.isChecked) 2 else 1)
                .add("notice_pl", if (mBinding.switchComment.isChecked) 2 else 1)
                .add("notice_new_social", if (mBinding.switchNewSocial.isChecked) 2 else 1)
                .add("notice_user_apply_msg", if (mBinding.switchApplyUserData.isChecked) 2 else 1)
                .add("notice_user_look_account", if (mBinding.switchLookAccount.isChecked) 2 else 1)
                .add("notice_user_look_red", if (mBinding.switchLookRed.isChecked) 2 else 1)
                .add("notice_user_send_account", if (mBinding.switchSendAccount.isChecked) 2 else 1)
                .add("notice_voice", if (mBinding.switchVoice.isChecked) 2 else 1)
                .add("notice_shock", if (mBinding.switchShock.isChecked) 2 else 1)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // The String body is ignored; any failure falls through to
                    // exceptionOrNull()?.show() and no toast appears.
                    toast("修改成功")
                }
                .exceptionOrNull()?.show()
        }
    }

}
