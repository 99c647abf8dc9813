/*
 * Builds the user's personal centre screen from three network requests and a set of navigation
 * shortcuts. initView runs on the binding: it attaches click handlers that open other activities,
 * sets up a four-column album grid, switches text and entries by gender, and subscribes to bus
 * events. Those events trigger refreshes. initRequestData starts three coroutines in the view
 * lifecycle scope. The profile request feeds initData, the album request feeds AlbumAdapter
 * through getMyAlbum, and the dynamic list is requested without using its result. Any failure is
 * passed to show().
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.community.PublishActivity
import com.project.yaonight.databinding.FragmentMineBinding
import com.project.yaonight.entity.DynamicData
import com.project.yaonight.entity.MyAlbumData
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.MyEvaluateActivity
import com.project.yaonight.wallet.WalletActivity
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.invisible
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

/**
 * @Description 个人中心页面
 */
class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    /** 相册 */
    internal val albumAdapter = AlbumAdapter()

    /**
     * Declared as an extension on the binding, so bare view names such as iveSetting resolve to
     * binding fields, and mBinding is not needed here.
     */
    override fun FragmentMineBinding.initView() {
        iveSetting.setOnDebouncedClickListener {
            // 设置
            SettingActivity.launcher(context)
        }
        viewUserInfo.setOnDebouncedClickListener {
            // 点击个人信息
            EditProfileActivity.launcher(context)
        }
        // Unlike the other entries, these two use a plain listener and go through this fragment's
        // onClick, which sends both to EditProfileActivity.
        ivAvatar.setOnClickListener(this@MineFragment)
        viewInfo.setOnClickListener(this@MineFragment)

        tvWallet.setOnDebouncedClickListener {
            // 我的钱包
            WalletActivity.launcher(context)
        }
        tvAuth.setOnDebouncedClickListener {
            // 人脸认证
            FaceAuthActivity.launcher(context)
        }
        tvFollow.setOnDebouncedClickListener {
            // 我的关注
            FollowActivity.launcher(context)
        }
        tvService.setOnDebouncedClickListener {
            // 我的客服
            ServiceActivity.launcher(context)
        }
        tvVisitor.setOnDebouncedClickListener {
            // 历史来电
            HistoryCallerActivity.launcher(context)
        }
        tvBlack.setOnDebouncedClickListener {
            // 黑名单
            BlackListActivity.launcher(context)
        }
        tvGiftBag.setOnDebouncedClickListener {
            // 礼包
            GiftBagActivity.launcher(context)
        }
        ivVip.setOnDebouncedClickListener {
            // 开通VIP
            OpenVipActivity.launcher(context)
        }
        tvUploadPhoto.setOnDebouncedClickListener {
            // 上传照片
            MyAlbumActivity.launcher(context)
        }
        tvPublish.setOnDebouncedClickListener {
            // 发布动态
            PublishActivity.launcher(context, false)
        }
        // Four columns matches the take(4) in getMyAlbum, so the album preview fills at most one
        // row.
        recyclerViewAlbum.layoutManager = GridLayoutManager(recyclerViewAlbum.context, 4)
        recyclerViewAlbum.addItemDecoration(
            GridSpaceItemDecoration(4, 0, dp2px(5f))
        )
        recyclerViewAlbum.adapter = albumAdapter
        // Male users see text that refers to "her", the VIP entry is shown and the gift bag is
        // hidden. Female users get the reverse. invisible() keeps the hidden view's space in the
        // layout, unlike gone().
        if (isMale()) {
            tvPhotoContent2.text = "有照片才能吸引她哟"
            ivVip.visible()
            tvGiftBag.invisible()
        } else {
            tvPhotoContent2.text = "有照片才能吸引他哟"
            ivVip.invisible()
            tvGiftBag.visible()
        }
        // The Boolean payload is ignored, and any "myAlbum" event reloads the album. Observing
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        LiveEventBus.get<Boolean>("myAlbum").observe(viewLifecycleOwner) {
            getMyAlbum()
        }
        // A "personalData" event reruns all of initRequestData, so the profile, album and dynamic
        // list are all requested again.
        LiveEventBus.get<Boolean>("personalData").observe(viewLifecycleOwner) {
            initRequestData()
        }
    }

    override fun initRequestData() {
        // Each request runs in its own coroutine, so a failed profile request does not stop the
        // album or dynamic requests.
        viewLifecycleOwner.lifecycleScope.launch {
            // 获取用户信息
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toResponse<PersonalData>()
                .awaitResult { initData(it) }
                .onFailure {
                    it.show()
                }
        }
        // 得到我的相册
        getMyAlbum()
        // Asks for page 1 with 10 items for the member id stored under "uid", falling back to 0
        // when none is stored. The success block is empty, so only a failure has a visible effect.
        viewLifecycleOwner.lifecycleScope.launch {
            // 获取动态列表
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", 1)
                .add("pz", 10)
                .add("member_id", SpUtils.getInt("uid", 0))
                .toResponse<DynamicData>().awaitResult {}
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * 得到我的相册
     */
    private fun getMyAlbum() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The request asks for 10 items, but only the first four are displayed.
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                .add("px", 1)
                .add("pz", 10)
                .toResponse<MyAlbumData>()
                .awaitResult {
                    // The empty-state group follows the full result. With 0 items, the group is
                    // shown and the adapter receives an empty list. With 7 items, the group is
                    // hidden and the first 4 are shown.
                    if (it.res.isEmpty()) {
                        mBinding.groupAlbumEmpty.visible()
                    } else {
                        mBinding.groupAlbumEmpty.gone()
                    }
                    // 相册只显示前4张图片
                    albumAdapter.setNewInstance(it.res.take(4).toMutableList())
                }
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * 用户信息赋值
     */
    internal fun initData(personalData: PersonalData) {
        // This writes through mBinding, so it must run while the view binding is alive. The
        // coroutines calling it are tied to viewLifecycleOwner.
        mBinding.apply {
            ivAvatar.let {
                val url = personalData.avatar
                it.load(url) {
                    transformations(CircleCropTransformation())
                }
            }
            tvName.text = personalData.nickname
            // The icon comes from isMale(), not from any field of personalData.
            ivSex.setImageResource(
                if (isMale()) R.drawable.ic_male_blue
                else R.drawable.ic_female_red
            )
            // The word "星座" is fixed text. For age 25 and city_name "X", the result is "25岁·星座·X".
            tvDesc.text = "${personalData.age}岁·星座·${personalData.city_name}"

            // The listener is replaced on each refresh, so it always captures the latest member_id
            // and avatar.
            tvMyEvaluate.setOnDebouncedClickListener {
                MyEvaluateActivity.launcher(context, personalData.member_id, personalData.avatar)
            }
        }
    }

    /**
     * 相册Adapter
     */
    internal inner class AlbumAdapter : BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(
        R.layout.item_mine_album
    ) {
        /**
         * The corner radius is 10dp converted to pixels, applied after Coil loads file_url.
         */
        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {
            holder.getView<ImageView>(R.id.iv_album)
                .load(item.file_url) {
                    transformations(RoundedCornersTransformation(dp2px(10f).toFloat()))
                }
        }
    }

    /**
     * A null view, or any id besides these two, falls to the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_avatar,
            R.id.view_info -> {
                // 个人信息
                EditProfileActivity.launcher(context)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * The attached Bundle is empty, so the fragment takes no arguments.
         */
        @JvmStatic
        fun newInstance() = MineFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
