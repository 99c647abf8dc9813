/*
 * Fills BaseFrameActivity's hooks with empty defaults, sets a transparent status bar, logs the
 * activity stack on every resume and runs a soft-input leak fix on destroy. It also offers camera
 * and album entry points. Each one requests runtime permissions through PermissionUtils, then
 * opens PictureSelector for a single image with Glide loading, optional crop and compression. The
 * picked items go to choiceResult, which subclasses override to use them. Cancelling the picker or
 * denying a permission never reaches choiceResult.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.Manifest
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.yalantis.ucrop.view.OverlayView
import com.bralaro.androidbaseframemvvm.base.mvvm.v.BaseFrameActivity
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager
import com.bralaro.androidbaseframemvvm.base.utils.AndroidBugFixUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.R
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine

/**
 * The empty overrides make request data, view setup and the loading dialogs no-ops by default, so
 * subclasses override only what they use.
 */
abstract class BaseActivity<VB : ViewBinding> : BaseFrameActivity<VB>() {

    override fun setStatusBar() {
        //  设置透明状态栏颜色
        val statusColor = ContextCompat.getColor(this, R.color.transparent)
        BarUtils.setStatusBarColor(this, statusColor)
    }

    override fun initRequestData() {
    }

    override fun VB.initView() {
    }

    override fun showLoadingDialog(message: String) {
    }

    override fun hideLadingDialog() {
    }

    /**
     * Uses android Log directly rather than PLog, so this line is written even when PLog's enable
     * flag is off.
     */
    override fun onResume() {
        super.onResume()
        // 打印当前Activity栈
        Log.d(
            "ActivityLifecycle",
            "ActivityStack: " + ActivityStackManager.activityStack
        )

    }

    /**
     * A new AndroidBugFixUtils instance is created on each destroy and runs after the superclass
     * has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 修复软键盘导致的内存泄漏
        AndroidBugFixUtils().fixSoftInputLeaks(this)
    }

    override fun beforeOnCreate() {
    }


    /**
     * Only CAMERA is requested here. The picker opens only from onGranted, so without the
     * permission nothing is launched.
     */
    fun camera(isEnableCrop: Boolean) {
        //  请求相机权限
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: List<String>) {
                PictureSelector.create(this@BaseActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) // 单选
                    .isSingleDirectReturn(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
                    .isEnableCrop(isEnableCrop)
                    .circleDimmedLayer(true)
                    .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE)
                    .isCompress(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // Passes along the same isEnableCrop flag the caller gave, so choiceResult
                        // knows which mode produced the list.
                        override fun onResult(result: MutableList<LocalMedia>) {
                            choiceResult(result, isEnableCrop)
                        }

                        // Cancelling is ignored: choiceResult is not called and the caller gets no
                        // signal.
                        override fun onCancel() {

                        }
                    })
            }

            // Both branches show the same toast, so a permanent denial and a one-time denial look
            // the same to the user.
            override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                if (deniedForever.isNotEmpty()) {
                    toast("您拒绝了相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                } else {
                    toast("您拒绝了相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                }
            }
        }).request()
    }

    /**
     * Requests camera and both storage permissions together. The FullCallback reports the granted
     * and denied lists, and the picker opens only from onGranted.
     */
    fun album(isEnableCrop: Boolean) {
        //  请求相册权限
        PermissionUtils.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: List<String>) {
                PictureSelector.create(this@BaseActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) // 单选
                    .isSingleDirectReturn(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
                    .isEnableCrop(isEnableCrop)
                    .circleDimmedLayer(true)
                    .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE)
                    .isCompress(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            choiceResult(result, isEnableCrop)
                        }

                        override fun onCancel() {

                        }
                    })
            }

            override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                if (deniedForever.isNotEmpty()) {
                    toast("您拒绝了相册权限，如果需要使用该功能，请到设置页面授权相关权限")
                } else {
                    toast("您拒绝了相册权限，如果需要使用该功能，请到设置页面授权相关权限")
                }
            }
        }).request()
    }

    /**
     * Default does nothing. Override it to receive the media picked by camera or album.
     */
    open fun choiceResult(result: List<LocalMedia>?, isEnableCrop: Boolean) {}

}
