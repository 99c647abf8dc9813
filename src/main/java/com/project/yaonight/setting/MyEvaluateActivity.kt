/*
 * Shows a member's evaluations as rounded tags placed in a circle around their avatar. Callers
 * open it through launcher, which passes the member id and avatar URL as extras, and these are
 * read lazily on first use. initView sets up the back button and title, and loads the avatar
 * cropped to a circle. initRequestData posts the member id to the evaluation endpoint and, on
 * success, adds one SuperTextView per result to the root view, each constrained at its own angle
 * around the avatar. Request failures are passed to show().
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.coorchice.library.SuperTextView
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityMyEvaluateBinding
import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class MyEvaluateActivity : BaseActivity<ActivityMyEvaluateBinding>() {

    /**
     * Falls back to 0 when there is no intent or no id extra.
     */
    private val id by lazy {
        intent?.getIntExtra(ID, 0) ?: 0
    }

    /**
     * Falls back to an empty string when the extra is missing.
     */
    private val avatar by lazy {
        intent?.getStringExtra(AVATAR) ?: ""
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityMyEvaluateBinding.initView() {
        titleBar.toolBar.run {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        titleBar.tvTitle.text = "我的评价"
        ivAvatar.run {
            load(avatar) {
                transformations(CircleCropTransformation())
            }
        }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", id)
                .toParser(object : ResponseParser<List<EvaluateData>>() {}).awaitResult {
                // Returning on an empty list keeps the next line from dividing by zero.
                if (it.isEmpty()) return@awaitResult
                // Integer division: 3 items give 120, but 7 items give 51, leaving a slightly
                // wider gap before the first tag.
                val angle = 360 / it.size  // 每个Item的角度
                it.forEachIndexed { index, evaluateData ->
                    SuperTextView(this@MyEvaluateActivity).run {
                        setPadding(
                            dp2px(12f),
                            dp2px(5f),
                            dp2px(12f),
                            dp2px(5f)
                        )
                        // Tags with a positive n get an orange fill; the rest get a white fill
                        // with a grey 1dp outline.
                        if (evaluateData.n > 0) {
                            setSolid(Color.parseColor("#FFFFC371"))
                            setTextColor(ColorUtils.getColor(R.color.white))
                        } else {
                            setTextColor(ColorUtils.getColor(R.color.ff999999))
                            setSolid(ColorUtils.getColor(R.color.white))
                            setStrokeColor(ColorUtils.getColor(R.color.ff999999))
                            setStrokeWidth(dp2px(1f).toFloat())
                        }
                        corner = dp2px(20f).toFloat()
                        val lp = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Starting at index + 1 puts the last tag at size × angle, at most
                            // 360. With 4 items the angles are 90, 180, 270 and 360.
                            circleAngle = (index + 1) * angle.toFloat()
                            // Each tag's centre sits 120dp from the avatar's centre.
                            circleRadius = dp2px(120f)
                            circleConstraint = R.id.iv_avatar
                        }
                        layoutParams = lp
                        text = evaluateData.name
                        // This runs after the branch above, so it sets the text colour the tag
                        // keeps.
                        setTextColor(ColorUtils.getColor(R.color.text_color))
                        mBinding.root.addView(this)
                    }
                }
            }.exceptionOrNull()?.show()
        }
    }

    companion object {
        private const val ID = "id"
        private const val AVATAR = "avatar"

        /**
         * @param id 用户ID
         * @param avatar 用户头像
         */
        fun launcher(context: Context?, id: Int, avatar: String) {
            // With a null context, nothing is started.
            context?.run {
                startActivity(Intent(this, MyEvaluateActivity::class.java).apply {
                    putExtra(ID, id)
                    putExtra(AVATAR, avatar)
                })
            }
        }
    }

}
