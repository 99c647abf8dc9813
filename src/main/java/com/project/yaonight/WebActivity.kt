/*
 * Hosts a screen that shows one web page. The launcher puts the URL and title into the intent, and
 * the activity reads them back lazily. It shows the title in its toolbar and passes both values to
 * a WebFragment placed in its container.
 */
package com.project.yaonight

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.databinding.ActivityWebBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * A missing extra becomes an empty string, so a bare intent still opens the screen with a
     * blank URL.
     */
    private val webUrl by lazy {
        intent?.getStringExtra(WEB_URL) ?: ""
    }

    private val webTitle by lazy {
        intent?.getStringExtra(WEB_TITLE) ?: ""
    }

    companion object {
        private const val WEB_URL = "web_url"
        private const val WEB_TITLE = "web_title"

        fun launcher(context: Context?, webUrl: String, webTitle: String) {
            // A null context returns quietly and nothing is launched.
            context ?: return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WEB_URL, webUrl)
            intent.putExtra(WEB_TITLE, webTitle)
            context.startActivity(intent)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityWebBinding.initView() {
        titleBar.tvTitle.text = webTitle
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        // After recreation the fragment manager restores the earlier fragment, so this check stops
        // a second copy from being stacked in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.fragment_container_view, WebFragment.newInstance(webUrl, webTitle)).commit()
        }
    }
}
