package com.project.yaonight.community

import coil.load
import coil.transform.CircleCropTransformation
import com.project.yaonight.R
import com.project.yaonight.entity.DynamicDetailData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import android.widget.FrameLayout
import me.simple.view.NineGridView

class DynamicDetailActivityInitRequestDataClosure1x1(private val dynamicDetailActivity: DynamicDetailActivity) : (DynamicDetailData) -> Unit {
    override fun invoke(it: DynamicDetailData) {
        with(dynamicDetailActivity) {
            mBinding.apply {
                //头像
                ivAvatar.load(it.res.avatar) {
                    transformations(CircleCropTransformation())
                }
                //昵称
                tvName.text = it.res.nickname
                //性别
                ivSex.setImageResource(if (it.res.sex == 2) R.drawable.ic_female_red else R.drawable.ic_male_blue)
                //标签
                tvDesc.text = ""
                //内容
                tvContent.text = it.res.content
                //发布时间
                tvTime.text = it.res.createTime
                //距离
                tvDistance.text = it.res.juLi

                //如果不允许评论，则不能评论
                ivComment.isEnabled = it.res.isComment == 1
                if (it.res.isLike) {
                    //可点赞
                    ivPraise.isEnabled = true
                    ivPraise.setImageResource(R.drawable.ic_no_praise_66)
                } else {//已点赞，不可点赞
                    ivPraise.isEnabled = false
                    ivPraise.setImageResource(R.drawable.ic_praise_66)
                }
                tvPraise.text = it.res.likeCount.toString()
                tvComment.text = if (it.res.isComment == 2) "全部评论" else "全部评论(${it.res.commentCount})"

                //展示视频或者图片 默认图片 1（重新加载时先移除上次的）
                mBinding.container.removeAllViews()
                val contentType = if (it.res.linkUrl.isNotEmpty() && it.res.linkUrl.first().communityType == 2) 2 else 1
                if (contentType == 2) {// 动态类型 2 展示视频
                    val videoPlay = StandardGSYVideoPlayer(dynamicDetailActivity)
                    mBinding.container.addView(videoPlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp2px(256f)))
                    videoPlay.apply {

                        titleTextView.gone()
                        //隐藏返回键
                        backButton.gone()
                        //隐藏全屏
                        fullscreenButton.gone()
                        //旋转
                        setNeedOrientationUtils(false)

                        val gsyVideoOption = GSYVideoOptionBuilder()
                        gsyVideoOption.apply {
                            setIsTouchWiget(false)//滑动
                            setUrl(it.res.linkUrl.first().linkUrl)
                            setVideoTitle("")
                            setCacheWithPlay(false)
                            setRotateViewAuto(false)
                            setLockLand(false)
                            setPlayTag("dynamic")
                            setPlayPosition(0)
                        }.build(videoPlay)
                    }

                }
                //展示图片
                if (contentType == 1) {// 动态类型 1展示图片
                    val contentList = NineGridView(dynamicDetailActivity)
                    contentList.apply {
                        itemGap = 10f.dp2px().toInt()
                        maxCount = 4
                    }
                    mBinding.container.addView(contentList, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                    val linkUrl = it.res.linkUrl
                    contentList.adapter = dynamicDetailActivity.NineGridAdapter(linkUrl)
                }

                //评论列表
                commentAdapter.setNewInstance(it.commentList.toMutableList())
            }
        }
    }
}
