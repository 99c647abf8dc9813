/*
 * Builds the settings screen. It shows the cache size and app version, and gives each row a
 * debounced click that opens another screen, a web page or a dialog. Logout clears the stored
 * session values, signs out of the chat UI kit, pops the other activities and opens login. Cache
 * is cleared only after the confirm dialog's action runs.
 */
package com.project.yaonight.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.R
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.ActivitySettingBinding
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.setting.ChangePhoneActivity
import com.project.yaonight.setting.ChangePwdActivity
import com.project.yaonight.setting.ClearCacheDialogFragment
import com.project.yaonight.setting.FeedBackActivity
import com.project.yaonight.setting.NoticeSettingActivity
import com.project.yaonight.setting.SettingPrivacyActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.helper.CacheDataManager
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>() {


    companion object {
        fun launcher(context: Context?) {
            context?.let { ctx ->
                ctx.startActivity(Intent(ctx, SettingActivity::class.java))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ActivitySettingBinding.initView() {
        titleBar.tvTitle.text = "设置"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // The cache size is read once, when the view is built; only the clear-cache action below
        // changes this label afterwards.
        tvCache.text = CacheDataManager.getTotalCacheSize(this@SettingActivity)
        tvVersionName.text = AppUtils.getAppVersionName()

        // Sets token, uid, mobile and sex to an empty string or zero rather than removing the
        // keys, so later reads see these defaults.
        viewLogout.setOnDebouncedClickListener {
            SpUtils.put("token", "")
            SpUtils.put("uid", 0)
            SpUtils.put("mobile", "")
            SpUtils.put("sex", 0)

            NimUIKit.logout()

            //跳到登录界面
            ActivityStackManager.popOtherActivity()
            // Other activities are popped before login opens, and finish() then closes this one,
            // so the logged-in screens are not left behind login.
            LoginActivity.launcher(this@SettingActivity)
            finish()
        }
        viewSettingPrivacy.setOnDebouncedClickListener {
            SettingPrivacyActivity.launcher(this@SettingActivity)
        }

        viewPhone.setOnDebouncedClickListener {
            ChangePhoneActivity.launcher(this@SettingActivity)
        }

        viewPwd.setOnDebouncedClickListener {
            ChangePwdActivity.launcher(this@SettingActivity)
        }

        viewClearCache.setOnDebouncedClickListener {
            val dialogFragment = ClearCacheDialogFragment.newInstance()
            // The clear runs only when the dialog fires its action; the label is then set to the
            // literal "0.0" instead of being measured again.
            dialogFragment.setActionListener {
                CacheDataManager.clearAllCache(this@SettingActivity)
                tvCache.text = "0.0"
                toast("清除缓存成功")
            }
            dialogFragment.show(supportFragmentManager, "dialog")
        }

        viewUserPrivacy.setOnDebouncedClickListener {
            // Both legal pages open in the in-app web screen with a fixed URL and title.
            WebActivity.launcher(
                this@SettingActivity,
                "http://www.service-site.example/agrement.html",
                "用户协议"
            )
        }
        viewPrivacy.setOnDebouncedClickListener {
            WebActivity.launcher(
                this@SettingActivity,
                "http://www.service-site.example/privacy.html",
                "隐私政策"
            )
        }
        viewFeedBack.setOnDebouncedClickListener {
            FeedBackActivity.launcher(this@SettingActivity)
        }
        viewNotify.setOnDebouncedClickListener {
            NoticeSettingActivity.launcher(this@SettingActivity)
        }
    }


    /**
     * Only calls the base class; this screen makes no requests of its own.
     */
    override fun initRequestData() {
        super.initRequestData()
    }


}
