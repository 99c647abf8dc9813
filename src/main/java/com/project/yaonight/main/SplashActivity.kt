/*
 * Shows the splash screen for about one second, then routes by the stored "uid", read with 0 as
 * the fallback. A 0 opens LoginActivity and any other value opens MainActivity; either way the
 * splash then closes itself.
 */
package com.project.yaonight.main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.project.yaonight.databinding.ActivitySplashBinding
import com.project.yaonight.login.LoginActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {


    override fun ActivitySplashBinding.initView() {
        // The wait runs in lifecycleScope, so if the activity is destroyed before the delay ends,
        // go() is never called.
        lifecycleScope.launch {
            repeat(1) {
                delay(1000)
            }
            go()
        }
    }

    private fun go() {
        LogUtils.iTag("login", SpUtils.getInt("uid", 0))
        if (SpUtils.getInt("uid", 0) == 0) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            MainActivity.launcher(this)
        }
        // Finishing after starting the next screen removes the splash from the back stack.
        finish()
    }

}
