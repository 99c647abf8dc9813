/*
 * Collects a new user's profile (avatar, background image, nickname, birthday, city, sex and, for
 * women, a WeChat ID) and submits it with a PATCH form request. Picked images are shown at once
 * from their local path and uploaded to OSS in the background. The upload callback stores the
 * returned OSS paths, and those paths, not the local files, are what the save request sends. City
 * data is fetched once in initRequestData and fills two parallel lists that feed a lazily built
 * two-column picker. Saving checks the fields in a fixed order, stops at the first missing one,
 * and on success stores the sex locally and opens MainActivity.
 */
package com.project.yaonight.login

import android.Manifest
import android.app.DatePickerDialog
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPerfectPersonalDataBinding
import com.project.yaonight.entity.CityInfo
import com.project.yaonight.entity.ProvinceInfo
import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setDrawableStart
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.yalantis.ucrop.view.OverlayView
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult

/**
 * 填写个人资料界面
 */

class PerfectPersonalDataActivity : BaseActivity<ActivityPerfectPersonalDataBinding>() {

    /**
     * 性别:0 未选择 1 男 2 女
     */
    var userSex: Int = 0

    /**
     * Local file path of the picked avatar. savePersonalData only checks that this is non-empty;
     * the server receives ossAvatarPath instead.
     */
    var avatarPath = ""
    var bgPath = ""
    /**
     * OSS paths set by uploadImage's success callback. Each is cleared when a new image of its
     * kind is picked, so it stays empty until that image's upload reports back.
     */
    var ossAvatarPath = ""
    var ossBgPath = ""
    /**
     * Holds the selected city's citycode, not a province code. Empty means no city was picked,
     * which blocks saving.
     */
    private var adcode = ""

    /**
     * 省份列表
     */
    val provinceList = mutableListOf<ProvinceInfo>()

    /**
     * 城市列表
     */
    val cityList = mutableListOf<MutableList<CityInfo>>()

    /**
     * 城市选择器
     */
    private val addressPicker: OptionsPickerView<String> by lazy {
        // Lazy, so the options are copied from provinceList and cityList the first time the picker
        // is shown. Entries added to those lists afterwards never appear in the picker.
        OptionsPickerBuilder(this) { options1, options2, _, _ ->
            cityList[options1][options2].also {
                adcode = it.citycode
                mBinding.tvCity.text = it.name
            }
        }.apply {
            // Blank labels, so no unit text follows the values in the columns.
            setLabels("", "", "")
            setCancelColor(ColorUtils.getColor(R.color.ff999999))
            setSubmitColor(Color.parseColor("#FF0077FF"))
        }.build<String>().apply {
            val provinceNames = provinceList.map { it.name }
            val cityNames = cityList.map { cities ->
                cities.map { it.name }
            }
            // Two linked columns: the second column shows the city names of whichever province is
            // selected in the first.
            setPicker(provinceNames, cityNames)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status bar icons, which suit a light page background.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityPerfectPersonalDataBinding.initView() {
        toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener {
                finish()
            }
        }
        ivAvatar.setOnDebouncedClickListener {
            // Both image entry points ask for camera and storage permissions first. The picker
            // opens only from the granted callback; avatar passes true and background passes
            // false.
            checkPermission {
                pictureSelector(true)
            }
        }
        tvBirthday.setOnDebouncedClickListener {
            showDatePickDialog()
        }
        tvCity.setOnDebouncedClickListener {
            // Showing the picker is what triggers its lazy build. Waiting until provinceList has
            // data stops the picker from being built, and fixed, with empty columns.
            if (provinceList.isNotEmpty()) addressPicker.show(it)
        }
        tvMale.setOnClickListener {
            // userSex is set before the styling call, so the value savePersonalData checks always
            // matches the highlighted button.
            userSex = 1
            maleCheck()
        }
        tvFemale.setOnClickListener {
            userSex = 2
            femaleCheck()
        }
        viewAdd.setOnDebouncedClickListener {
            checkPermission {
                pictureSelector(false)
            }
        }
        tvComplete.setOnDebouncedClickListener {
            savePersonalData()
        }
    }

    /**
     * Each province adds one entry to provinceList and one row to cityList, keeping the two lists
     * index-aligned for addressPicker.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toResponse<List<ProvinceInfo>>()
                .awaitResult {
                    it.forEach { info ->
                        provinceList.add(info)
                        cityList.add(info.sub.toMutableList())
                    }
                }
                .onFailure {
                    // On failure both lists stay empty, so tapping the city field does nothing and
                    // adcode can't be set.
                    it.show()
                }
        }
    }

    /**
     * 男点击展示
     */
    private fun maleCheck() {
        mBinding.tvMale.apply {
            setSolid(ColorUtils.getColor(R.color.ffffc371))
            setTextColor(ColorUtils.getColor(R.color.white))
            setDrawableStart(ContextCompat.getDrawable(this@PerfectPersonalDataActivity, R.drawable.ic_male_white))
        }
        mBinding.tvFemale.apply {
            setSolid(ColorUtils.getColor(R.color.color_33999999))
            setTextColor(ColorUtils.getColor(R.color.ff999999))
            setDrawableStart(ContextCompat.getDrawable(this@PerfectPersonalDataActivity, R.drawable.ic_female))
        }
        // The male style hides the WeChat input and the female style shows it. This matches
        // savePersonalData, which requires and sends a WeChat ID only when userSex is 2.
        mBinding.viewWechat.gone()
        mBinding.viewLine.gone()
    }

    /**
     * 女点击展示
     */
    private fun femaleCheck() {
        mBinding.tvFemale.apply {
            setSolid(ColorUtils.getColor(R.color.ffffc371))
            setTextColor(ColorUtils.getColor(R.color.white))
            setDrawableStart(ContextCompat.getDrawable(this@PerfectPersonalDataActivity, R.drawable.ic_female_white))
        }
        mBinding.tvMale.apply {
            setSolid(ColorUtils.getColor(R.color.color_33999999))
            setTextColor(ColorUtils.getColor(R.color.ff999999))
            setDrawableStart(ContextCompat.getDrawable(this@PerfectPersonalDataActivity, R.drawable.ic_male))
        }
        mBinding.viewWechat.visible()
        mBinding.viewLine.visible()
    }

    /**
     * 检验权限
     */
    private fun checkPermission(onGranted: () -> Unit) {
        PermissionUtils
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .callback(object : PermissionUtils.FullCallback {
                // The caller's action runs only here; a denial just shows a toast.
                override fun onGranted(granted: MutableList<String>) {
                    onGranted.invoke()
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // Both branches show the same message whether the denial is permanent or not.
                    if (deniedForever.isNotEmpty()) {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    } else {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    }
                }
            })
            .request()
    }

    /**
     * 图片选择器
     */
    fun pictureSelector(isAvatar: Boolean) {
        // One image, returned immediately after selection. The camera option is shown, cropping is
        // enabled only when isAvatar is true, and compression is always on.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE) // 单选
            .isSingleDirectReturn(true) // 单选模式下直接返回
            .imageEngine(GlideEngine.createGlideEngine()) // Glide加载
            .isCamera(true) // 是否显示拍照按钮
            .isEnableCrop(isAvatar) // 是否支持裁剪
            .circleDimmedLayer(true) // 是否开启圆形裁剪
            .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE) // 裁剪框模式
            .isCompress(true) // 开启压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        // A null or empty result leaves both paths and the displayed images
                        // unchanged.
                        if (result.isNotEmpty()) {
                            val localMedia = result[0]
                            LogUtils.d(result.toString())
                            // Path precedence is cropped file, then compressed file, then the
                            // original's real path. If none of these is set, path is the empty
                            // string.
                            val path =
                                if (localMedia.isCut && localMedia.cutPath != null) {
                                    //是否开启了裁剪功能，如果开启则使用裁剪图
                                    localMedia.cutPath
                                } else if (localMedia.isCompressed && localMedia.compressPath != null) {
                                    //是否进行了压缩，若进行了则使用压缩图
                                    localMedia.compressPath
                                } else if (localMedia.isOriginal && localMedia.realPath != null) {
                                    //如果当前图片是原图 则使用原图地址
                                    localMedia.realPath
                                } else if (localMedia.realPath != null) {
                                    //都不是 则使用原图地址
                                    localMedia.realPath
                                } else {
                                    ""
                                }
                            LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(localMedia.size)}")
                            // The chosen image is loaded into its view from the local file, its
                            // local path is recorded, and its stale OSS path is cleared.
                            // uploadImage is then started for the same path.
                            when (isAvatar) {
                                true -> {
                                    Coil.imageLoader(mBinding.ivAvatar.context).enqueue(
                                        ImageRequest.Builder(mBinding.ivAvatar.context)
                                            .data(File(path)).target(mBinding.ivAvatar)
                                            .build()
                                    )
                                    // avatarPath becomes non-empty here, so the avatar check in
                                    // savePersonalData passes even before the upload finishes.
                                    avatarPath = path
                                    ossAvatarPath = ""
                                }
                                else -> {
                                    Coil.imageLoader(mBinding.ivBg.context).enqueue(
                                        ImageRequest.Builder(mBinding.ivBg.context)
                                            .data(File(path)).target(mBinding.ivBg)
                                            .build()
                                    )
                                    bgPath = path
                                    ossBgPath = ""
                                }
                            }
                            // 上传图片到OSS
                            uploadImage(path, isAvatar = isAvatar)
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    private fun showDatePickDialog() {
        // The month is zero-based and no zero padding is added. For example, 5 March 2001 arrives
        // as month 2 and is shown as "2001-3-5". This text is sent as the birthday unchanged.
        DatePickerDialog(this, { _, year, month, day ->
            mBinding.tvBirthday.text = "$year-${month + 1}-$day"
        }, 2000, 0, 1).apply {
            // The dialog opens at 2000-01-01 (month 0), and dates after the current moment can't
            // be picked.
            datePicker.maxDate = Calendar.getInstance().timeInMillis
        }.show()
    }

    /**
     * 图片上传
     *
     * @param path 图片路径
     * @param isAvatar 是否是头像
     */
    fun uploadImage(path: String, isAvatar: Boolean) {
        // Avatar and background both upload with UploadImageType.ImageUserAvatar. Only the failure
        // callback (a toast) and the final callback's second argument, the OSS file path, are
        // used.
        lifecycleScope.launch {
            OssService.uploadImage(
                path,
                UploadImageType.ImageUserAvatar,
                { },
                { toast(it) },
                { }
            ) { _, ossFilePath ->
                // 记录上传后的OSS文件路径
                when (isAvatar) {
                    true -> {
                        ossAvatarPath = ossFilePath
                    }
                    else -> {
                        ossBgPath = ossFilePath
                    }
                }
            }
        }
    }

    /**
     * 保存个人信息
     */
    private fun savePersonalData() {
        // Checks run in the order avatar, nickname, birthday, city, sex, WeChat (women only) and
        // background. Only the first missing item is reported with a toast.
        if (avatarPath.isEmpty()) {
            toast("请选择头像")
            return
        }
        val nickName = mBinding.editTextTextPersonName.text.toString()
        if (nickName.isEmpty()) {
            toast("请输入昵称")
            return
        }
        val birthday = mBinding.tvBirthday.text.toString()
        if (birthday.isEmpty()) {
            toast("请选择出生日期")
            return
        }
        if (adcode.isEmpty()) {
            toast("请选择城市信息")
            return
        }
        if (userSex == 0) {
            toast("请选择性别")
            return
        }
        val wechat = mBinding.editTextWechat.text.toString()
        // A WeChat ID is required only when female is selected, matching the field being visible
        // only in that state.
        if (userSex == 2 && wechat.isEmpty()) {
            toast("请输入微信号")
            return
        }
        if (bgPath.isEmpty()) {
            toast("请选择背景")
            return
        }
        lifecycleScope.launch {
            // The form carries the OSS paths, which may still be empty if an upload has not
            // completed. Sex is sent as 1 or 2.
            RxHttp.patchForm(NetBaseUrlConstant.improve)
                .add("avatar", ossAvatarPath)
                .add("background", ossBgPath)
                .add("nickname", nickName)
                .add("birthday", birthday)
                .add("adcode", adcode)
                .add("sex", userSex)
                .apply {
                    // The wechat field is added only for userSex 2; otherwise it is omitted, not
                    // sent empty.
                    if (userSex == 2) {
                        add("wechat", wechat)
                    }
                }
                .toResponse<String>()
                .awaitResult {
                    it.show()
                    // The chosen sex is stored locally under "sex" before MainActivity opens.
                    // finish() then removes this screen from the back stack.
                    SpUtils.put("sex", userSex)
                    MainActivity.launcher(this@PerfectPersonalDataActivity)
                    finish()
                }
                .onFailure {
                    it.show()
                }
        }
    }

}
