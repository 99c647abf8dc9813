/*
 * Shows a user-agreement dialog that the user must answer before going on. initView builds a
 * consent sentence with two clickable links that open web pages, and sets up the confirm and
 * cancel buttons. initData fetches a list of notice lines and writes them into the second text
 * view. onStart turns off back-key and outside-touch dismissal, so confirm or cancel is the only
 * way out. Confirm stores false under "isFirst". Cancel closes both the dialog and its host
 * activity.
 */
package com.project.yaonight.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.FragmentUserAgentDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * @describe 用户协议弹窗
 */
class UserAgentDialogFragment : BaseDialogFragment<FragmentUserAgentDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): UserAgentDialogFragment {
            // The arguments Bundle is left empty, so the dialog takes no parameters.
            val fragment = UserAgentDialogFragment()
            val args = Bundle().apply {
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // 设置协议内容
        SpanUtils.with(mBinding.tvContent1)
            .append("我们非常重视保护您的个人信息和隐私，请您认真阅读并理解")
            .append("《遥夜用户协议》")
            .setClickSpan(Color.parseColor("#FFFFC371"), false) {
                WebActivity.launcher(context, "http://www.app.example/agrement.html", "用户协议")
            }
            .append("和")
            .append("《遥夜隐私政策》")
            .setClickSpan(Color.parseColor("#FFFFC371"), false) {
                WebActivity.launcher(context, "http://www.app.example/privacy.html", "隐私政策")
            }
            .append("，以了解我们是如何规范地搜集和使用您的个人信息")
            .create()

        // 确认
        mBinding.tvSure.setOnDebouncedClickListener {
            // The flag is written before dismissing. Cancel never writes it, so the stored value
            // stays as it was on that path.
            SpUtils.putBoolean("isFirst", false)
            dismiss()
        }
        // 取消
        mBinding.tvCancel.setOnDebouncedClickListener {
            // The host activity is finished after the dismiss; if the fragment has no activity,
            // only the dismiss happens.
            dismiss()
            activity?.finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs in the fragment's lifecycleScope, so the request coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.inde_notic)
                .toParser<List<String>>(object : ResponseParser<List<String>>() {})
                .awaitResult {
                    // Each line gets a trailing newline, e.g. ["a","b"] becomes "a\nb\n". An empty
                    // list clears the text to an empty string.
                    val sb = StringBuilder()
                    for (str in it) {
                        sb.append("$str\n")
                    }
                    mBinding.tvContent2.text = sb.toString()
                }.onFailure {
                    // On failure the text keeps its layout value and the error is shown through
                    // the show extension.
                    it.show()
                }
        }
    }

    /**
     * The flags are set here rather than in initView because the dialog object exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        // 不可通过返回键关闭
        dialog?.setCancelable(false)
        // 不可通过点击外部关闭
        dialog?.setCanceledOnTouchOutside(false)
    }
}
