/*
 * Entry screen that opens login or registration as dialog fragments from debounced clicks. It also
 * shows UserAgentDialogFragment while the stored isFirst flag is true or unset.
 */
package com.project.yaonight.login

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityLoginBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        /**
         * Does nothing when context is null; otherwise it starts this activity from that context
         * with a plain intent and no extras.
         */
        fun launcher(context: Context?) {
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun setStatusBar() {
        // Replaces the base status-bar setup rather than extending it, since super is not called,
        // and leaves only a transparent bar color.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    override fun ActivityLoginBinding.initView() {

        tvLogin.setOnDebouncedClickListener {
            LoginDialogFragment.newInstance()
                .show(supportFragmentManager, "login")
        }

        tvRegister.setOnDebouncedClickListener {
            RegisterDialogFragment.newInstance().show(supportFragmentManager, "register")
        }

        ivWxLogin.setOnDebouncedClickListener {

        }

        // The flag defaults to true when unset and is not written in this code, so the dialog
        // appears on every initView until something stores false.
        if (SpUtils.getBoolean("isFirst", true) == true) {
            UserAgentDialogFragment.newInstance().show(supportFragmentManager, "dialog")
        }
    }
}
