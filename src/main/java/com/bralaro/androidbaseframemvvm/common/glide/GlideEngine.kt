/*
 * PictureSelector's image engine backed by Glide. One shared instance comes from
 * createGlideEngine(). A long image in preview goes to the subsampling view, any other image to the
 * plain ImageView.
 */
package com.bralaro.androidbaseframemvvm.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class GlideEngine private constructor() : ImageEngine {

    /**
     * Loads an image, or the first frame of a video, into the view.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: shows the loading state until the bitmap arrives. An image more than three times as
     * tall as it is wide is shown in longImageView, which can zoom and scroll it.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                val isLongImage = longImageView != null && resource.height > resource.width * 3
                imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
                longImageView?.visibility = if (isLongImage) View.VISIBLE else View.GONE
                if (isLongImage) {
                    longImageView!!.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Album folder cover, a small centre-cropped bitmap.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    /**
     * Grid thumbnail, centre-cropped.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
