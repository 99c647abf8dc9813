/*
 * Shows four privacy switches, fills them from the server and sends all four back whenever any one
 * is tapped. initRequestData fetches PrivacyData and sets each switch's checked state from its
 * field. Each tap calls privacySet, which reads the live checked state of every switch and posts
 * the full set, so the switches are the only copy of the settings. Failures from either request
 * are shown through show().
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivitySettingPrivacyBinding
import com.project.yaonight.entity.PrivacyData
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

/**
 *  Privacy settings screen: each switch hides one piece of profile info (2 = hidden, 1 = shown).
 */
class SettingPrivacyActivity : BaseActivity<ActivitySettingPrivacyBinding>() {

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status bar icons for a light title bar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivitySettingPrivacyBinding.initView() {
        titleBar.apply {
            tvTitle.text = "隐私设置"
            toolBar.apply {
                setNavigationIcon(R.drawable.ic_back_black)
                setNavigationOnClickListener {
                    finish()
                }
            }
        }
        mBinding.apply {
            switchFoot.apply {
                // All four switches share one handler, so changing any switch resubmits every
                // flag, not just the one tapped.
                setOnDebouncedClickListener {
                    privacySet()
                }
            }
            switchDistance.apply {
                setOnDebouncedClickListener {
                    privacySet()
                }
            }
            switchOnlineTime.apply {
                setOnDebouncedClickListener {
                    privacySet()
                }
            }
            switchAccount.apply {
                setOnDebouncedClickListener {
                    privacySet()
                }
            }
        }
    }

    override fun initRequestData() {
        // If this request fails, the switches keep their layout defaults, and a later tap posts
        // those defaults as the user's settings.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.privacy_get)
                .toParser(object : ResponseParser<PrivacyData>() {})
                .awaitResult {
                    // Only the value 2 checks a switch; 1 or any other value leaves it unchecked.
                    mBinding.switchFoot.isChecked = it.hide_index == 2
                    mBinding.switchDistance.isChecked = it.hide_juli == 2
                    mBinding.switchOnlineTime.isChecked = it.hide_online_time == 2
                    mBinding.switchAccount.isChecked = it.hide_social_account == 2
                }.onFailure {
                    it.show()
                }
        }
    }

    /**
     * Values are read when the coroutine builds the form, so for example a checked distance switch
     * sends hide_juli = 2 and an unchecked one sends 1.
     */
    private fun privacySet() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.privacy_set)
                .add("hide_index", if (mBinding.switchFoot.isChecked) 2 else 1)
                .add("hide_juli", if (mBinding.switchDistance.isChecked) 2 else 1)
                .add("hide_online_time", if (mBinding.switchOnlineTime.isChecked) 2 else 1)
                .add("hide_social_account", if (mBinding.switchAccount.isChecked.not()) 1 else 2)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    toast("修改成功")
                }.onFailure {
                    it.show()
                }
        }
    }

    companion object {

        fun launcher(context: Context?) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, SettingPrivacyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
