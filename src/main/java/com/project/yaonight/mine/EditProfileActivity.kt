/*
 * Shows and edits the signed-in user's profile: it loads the current profile plus province/city
 * and job lists from the server, fills the form, and lets the user change each field through
 * pickers, tag dialogs, a separate WeChat screen or an image chooser. Each picker writes its
 * choice into a private field and the matching text view, and saveData later reads those fields
 * and sends only the ones that were set. Images are uploaded as soon as they are chosen, and the
 * returned remote path is stored in ossAvatarPath or ossBgPath for the next save. The picker
 * objects are lazy, so each one takes its option lists from whatever has loaded when it is first
 * shown.
 */
package com.project.yaonight.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.CityInfo
import com.project.yaonight.entity.JobInfo
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.entity.ProvinceInfo
import com.project.yaonight.entity.SubJobInfo
import com.project.yaonight.setting.ChoiceTagDialogFragment
import com.project.yaonight.setting.EditWechatActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {

    /**
     * Wires every row to its editor; the city and job rows open their pickers only once the
     * matching list is non-empty, since a lazy picker built earlier would keep empty options for
     * the rest of the screen's life.
     */
    override fun ActivityEditProfileBinding.initView() {
        apply {
            tvTitle.text = "编辑资料"
            tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
            toolBar.apply {
                setNavigationIcon(R.drawable.ic_back_white)
                setNavigationOnClickListener { finish() }
            }
            tvSave.setOnDebouncedClickListener {
                saveData()
            }
            viewAvatar.setOnDebouncedClickListener {
                changeAvatar(true)
            }
            viewCity.setOnDebouncedClickListener {
                isPermanent = false
                if (provinceList.isNotEmpty()) addressPicker.show(it)
            }
            viewPermanentCity.setOnDebouncedClickListener {
                isPermanent = true
                if (provinceList.isNotEmpty()) addressPicker.show(it)
            }
            viewBirthday.setOnDebouncedClickListener {
                timePickerDialog.show(it)
            }
            viewJob.setOnDebouncedClickListener {
                if (jobList.isNotEmpty()) jobPicker.show(it)
            }
            viewHeight.setOnDebouncedClickListener {
                heightPicker.show(it)
            }
            viewWight.setOnDebouncedClickListener {
                weightPicker.show(it)
            }
            viewBg.setOnDebouncedClickListener {
                changeAvatar(false)
            }
            // Request code 101 is the value onActivityResult checks to read the edited WeChat ID
            // back.
            mBinding.viewWechat.setOnDebouncedClickListener {
                EditWechatActivity.launcherForResult(this@EditProfileActivity, tvWechat.text.toString(), 101)
            }
        }
    }

    /**
     * Starts three independent requests in the activity's lifecycle scope; they can finish in any
     * order and each reports its own failure through show().
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toResponse<PersonalData>()
                .awaitResult { initData(it) }.onFailure {
                    it.show()
                }
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toResponse<List<ProvinceInfo>>()
                .awaitResult {
                    // Keeps provinceList and cityList index-aligned, one city list per province,
                    // so addressPicker can use the first wheel index on both.
                    it.forEach { province ->
                        provinceList.add(province)
                        cityList.add(province.sub)
                    }
                }.onFailure {
                    it.show()
                }
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.job_list)
                .toResponse<List<JobInfo>>()
                .awaitResult {
                    // Job entries with an empty sub list add nothing to subJobList, so subJobList
                    // holds only the non-empty sub-job lists.
                    it.forEach { jobInfo ->
                        jobList.add(jobInfo)
                        if (jobInfo.sub.isNotEmpty()) {
                            subJobList.add(jobInfo.sub)
                        }
                    }
                }.onFailure {
                    it.show()
                }
        }
    }


    /**
     * Remote image paths sent by saveData; an empty string means the field is left out of the save
     * request.
     */
    internal var ossAvatarPath = ""
    internal var ossBgPath = ""

    /**
     * Fills the form from the server profile; the tag and hope rows get their click handlers here
     * because their dialogs need the option lists in data.
     */
    internal fun initData(data: PersonalData) {
        ossAvatarPath = data.avatar_path
        ossBgPath = data.background_path
        mBinding.apply {
            ivAvatar.load(data.avatar) {
                transformations(CircleCropTransformation())
            }
            editNickName.setText(data.nickname)
            tvWechat.text = data.wechat
            // Strips list brackets from the server string, e.g. "[Beijing]" becomes "Beijing"; an
            // empty string is shown unchanged.
            tvPermanentCity.text = if (data.permanent_city_str.isNotEmpty()) {
                data.permanent_city_str.replace("[", "").replace("]", "")
            } else {
                data.permanent_city_str
            }
            tvCity.text = data.city_name
            tvBirthday.text = data.birthday
            tvJob.text = data.career
            tvHeight.text = "${data.height}cm"
            tvWeight.text = "${data.weight}kg"
            tvWechat.text = data.wechat
            tvTag.text = data.getMyTagString()
            tvObject.text = data.getHopeString()
            ivBg.load(data.background)
            editSign.setText(data.introduce)
            viewTag.setOnDebouncedClickListener {
                val choiceTagDialog = ChoiceTagDialogFragment.newInstance(data.friend_program_data.type)
                choiceTagDialog.show(supportFragmentManager, "dialog")
                // The dialog returns the chosen ids as one string; an empty result keeps the old
                // selection. Names are joined by removing the brackets of the list's toString, so
                // ["a", "b"] shows as "a, b".
                choiceTagDialog.setActionListener { ids ->
                    if (ids.isNotEmpty()) {
                        val selectTagData = data.friend_program_data.type.filter { ids.contains("${it.id}") }
                            .map { it.name }
                        friendProgram = ids
                        data.friend_program = ids
                        tvTag.text = selectTagData.toString().replace("[", "").replace("]", "")
                    }
                }
            }
            viewObject.setOnDebouncedClickListener {
                val choiceTagDialog = ChoiceTagDialogFragment.newInstance(data.hope_data.type)
                choiceTagDialog.show(supportFragmentManager, "dialog")
                choiceTagDialog.setActionListener { ids ->
                    if (ids.isNotEmpty()) {
                        val selectTagData = data.hope_data.type.filter { ids.contains("${it.id}") }
                                .map { it.name }
                        hope = ids
                        data.hope = ids
                        tvObject.text = selectTagData.toString().replace("[", "").replace("]", "")
                    }
                }
            }
        }
    }

    /**
     * Sends a PATCH form. Nickname and introduce are always included, and every other field only
     * when the user or an upload has set it, so fields left untouched stay as they are on the
     * server. On success the message is shown, true is posted on the "personalData" bus channel
     * and the screen closes.
     */
    private fun saveData() {
        lifecycleScope.launch {
            RxHttp.patchForm(NetBaseUrlConstant.personal_data_save).apply {
                if (ossAvatarPath.isNotEmpty()) {
                    add("avatar", ossAvatarPath)
                }
                if (ossBgPath.isNotEmpty()) {
                    add("background", ossBgPath)
                }
                add("nickname", mBinding.editNickName.text.toString())
                if (addressCode.isNotEmpty()) {
                    add("adcode", addressCode)
                }
                if (permanentAddressCode.isNotEmpty()) {
                    add("permanent_city_id", permanentAddressCode)
                }
                if (birthday.isNotEmpty()) {
                    add("birthday", birthday)
                }
                if (job > 0) {
                    add("career_id", job)
                }
                if (friendProgram.isNotEmpty()) {
                    add("friend_program", friendProgram)
                }
                if (hope.isNotEmpty()) {
                    add("hope", hope)
                }
                // hide_wechat is sent as 1 whenever a new WeChat ID is sent.
                if (wechat.isNotEmpty()) {
                    add("wechat", wechat)
                    add("hide_wechat", 1)
                }
                // Zero means the picker was never used in this session, because initData writes
                // only the text views and never the height and weight fields.
                if (height != 0) {
                    add("height", height)
                }
                if (weight != 0) {
                    add("weight", weight)
                }
                add("introduce", mBinding.editSign.text.toString())
            }.toResponse<String>()
                .awaitResult {
                    it.show()
                    LiveEventBus.get<Boolean>("personalData").post(true)
                    finish()
                }
                .onFailure {
                    it.show()
                }
        }
    }


    /**
     * Region codes taken from the chosen CityInfo; an empty code keeps the field out of the save
     * request.
     */
    private var addressCode = ""
    private var permanentAddressCode = ""
    internal val provinceList: MutableList<ProvinceInfo> = mutableListOf()
    internal val cityList: MutableList<List<CityInfo>> = mutableListOf()
    /**
     * Set by the row click just before the shared address picker opens, so the picker callback
     * knows which field and text view to update.
     */
    private var isPermanent = false
    /**
     * One picker serves both city rows. The callback picks cityList[province][city] by wheel
     * index, e.g. options 2 and 0 select the first city of the third province.
     */
    private val addressPicker: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(
            this
        ) { options1, option2, _, _ ->
            val cityInfo = cityList[options1][option2]
            if (isPermanent) {
                permanentAddressCode = cityInfo.citycode
                mBinding.tvPermanentCity.text = cityInfo.name
            } else {
                addressCode = cityInfo.citycode
                mBinding.tvCity.text = cityInfo.name
            }
        }
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().apply {
                // Option lists are copied from provinceList and cityList here, on first show only;
                // cities loaded later never reach this picker.
                setPicker(provinceList.map {
                    it.name
                }, cityList.map { list ->
                    list.map {
                        it.name
                    }
                })
            }
    }

    /**
     * Birthday picker that shows only year, month and day. The indexed Calendar sets use
     * zero-based months, so the range is 1 January 1950 to 31 December 2020 and the wheel starts
     * at 1 January 2020.
     */
    private val timePickerDialog: TimePickerView by lazy {
        val selectedDate: Calendar = Calendar.getInstance()
        selectedDate[2020, 0] = 1
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate[1950, 0] = 1
        endDate[2020, 11] = 31
        TimePickerBuilder(
            this
        ) { date, _ ->
            date?.let {
                // Stored as, e.g., "1995-03-07"; this same string goes into the save request.
                birthday = TimeUtils.date2String(date, "yyyy-MM-dd")
                mBinding.tvBirthday.text = birthday
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(40, 0, -40, 0, 0, 0)
            .isDialog(true)
            .build().also { pvTime ->
                //修改弹出位置
                pvTime.dialog?.let {
                    // In dialog mode the picker would sit in the middle of the screen; this pins
                    // its container and window to the bottom with a slide animation and a light
                    // dim.
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    pvTime.dialogContainerLayout.layoutParams =
                        params
                    it.window?.apply {
                        setWindowAnimations(R.style.picker_view_slide_anim) //修改动画
                        setGravity(Gravity.BOTTOM) //改成Bottom
                        setDimAmount(0.3f)
                    }
                }
            }
    }
    private var birthday = ""


    internal val jobList: MutableList<JobInfo> = mutableListOf()
    internal val subJobList: MutableList<List<SubJobInfo>> = mutableListOf()
    private var job = 0
    /**
     * Like the address picker, the first wheel lists job names and the second lists sub-jobs; the
     * chosen sub-job id becomes career_id, which saveData sends only when it is greater than zero.
     */
    private val jobPicker: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(
            this
        ) { options1, option2, _, _ ->
            val subJobInfo = subJobList[options1][option2]
            job = subJobInfo.id
            mBinding.tvJob.text = subJobInfo.name
        }
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().apply {
                setPicker(jobList.map {
                    it.name
                }, subJobList.map { list ->
                    list.map {
                        it.name
                    }
                })
            }
    }

    private var height = 0
    private val heightPicker: OptionsPickerView<Int> by lazy {
        // Whole centimetres 150 to 210; the wheel index maps straight into this list, e.g. index
        // 10 gives 160.
        val heightOptions = (150..210).toList()
        OptionsPickerBuilder(
            this
        ) { options1, option2, _, _ ->
            height = heightOptions[options1]
            mBinding.tvHeight.text = "${height}cm"
        }
            .setLabels("cm", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<Int>().apply {
                setPicker(heightOptions)
            }
    }

    private var weight = 0
    private val weightPicker: OptionsPickerView<Int> by lazy {
        // Whole kilograms 30 to 150, e.g. index 40 gives 70.
        val weightOptions = (30..150).toList()
        OptionsPickerBuilder(
            this
        ) { options1, option2, _, _ ->
            weight = weightOptions[options1]
            mBinding.tvWeight.text = "${weight}kg"
        }
            .setLabels("kg", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<Int>().apply {
                setPicker(weightOptions)
            }
    }

    /**
     * Filled only from the WeChat edit screen's result, so saveData sends wechat only after the
     * user has edited it.
     */
    private var wechat = ""
    internal var friendProgram = ""
    internal var hope = ""


    /**
     * The crop flag also says which image is being replaced: true for the avatar and false for the
     * background, as choiceResult and uploadImage both read it that way.
     */
    private fun changeAvatar(isEnableCrop: Boolean) {
        val fragment = PhotoChoiceDialogFragment.newInstance()
        fragment.setActionListener({
            album(isEnableCrop)
        }, {
            camera(isEnableCrop)
        })
        fragment.show(supportFragmentManager, "dialog")
    }

    /**
     * Called with the chooser's result; only the first item is used, and a null or empty list does
     * nothing.
     */
    override fun choiceResult(list: List<LocalMedia>?, isEnableCrop: Boolean) {
        list?.let {
            if (list.isNotEmpty()) {
                val localMedia = list.first()
                LogUtils.d(list.toString())
                var path = ""
                // Picks the best file available: the cropped copy, then the compressed copy, then
                // the real path; if none exists the path is empty.
                path = if (localMedia.isCut && localMedia.cutPath != null) {
                    // 裁剪过
                    localMedia.cutPath
                } else if (localMedia.isCompressed && localMedia.compressPath != null) {
                    // 压缩过
                    localMedia.compressPath
                } else if (localMedia.isOriginal && localMedia.realPath != null) {
                    // 原图
                    localMedia.realPath
                } else if (localMedia.realPath != null) {
                    // 原图
                    localMedia.realPath

                } else {
                    ""
                }

                LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(localMedia.size)}")
                // The new image is shown at once and the old remote path is cleared, so a save
                // made before the upload finishes leaves that image out instead of sending the
                // previous one.
                if (isEnableCrop) {
                    mBinding.ivAvatar.load(File(path)) {
                        transformations(CircleCropTransformation())
                    }
                    ossAvatarPath = ""
                } else {
                    mBinding.ivBg.load(File(path))
                    ossBgPath = ""
                }
                uploadImage(path, isEnableCrop)
            }
        }
    }

    /**
     * Uploads through OssService into the avatar or background category. The second callback shows
     * its argument as a toast, and the last one receives the remote path that saveData will send.
     */
    private fun uploadImage(filePath: String, isAvatar: Boolean) {
        lifecycleScope.launch {
            OssService.uploadImage(
                filePath,
                if (isAvatar) UploadImageType.ImageUserAvatar else UploadImageType.ImageBg,
                {
                    // ignore
                },
                { it.toast() },
                {
                    // ignore
                },
                { _, ossFilePath ->
                    if (isAvatar) {
                        ossAvatarPath = ossFilePath
                    } else {
                        ossBgPath = ossFilePath
                    }
                },
            )
        }
    }


    /**
     * Accepts only RESULT_OK for request 101; a missing "wechat" extra becomes an empty string,
     * which saveData then leaves out.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                wechat = data?.getStringExtra("wechat") ?: ""
                mBinding.tvWechat.text = wechat
            }
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun launcher(context: Context?) {
            context?.run {
                startActivity(Intent(this, EditProfileActivity::class.java))
            }
        }
    }


}
