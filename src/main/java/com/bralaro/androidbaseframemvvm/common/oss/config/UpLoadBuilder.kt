/*
 * Holds the settings for one upload: a local path or a byte array, a file name, a UpEnum storage
 * type, and optional success, progress, end, failure and cancel callbacks. BuilderType picks the
 * UpEnum and returns a fresh Builder. The chained Builder setters fill its internal fields, and
 * the UpLoadBuilder constructor then copies each field once into its own public vars.
 */
package com.bralaro.androidbaseframemvvm.common.oss.config

import com.bralaro.androidbaseframemvvm.common.oss.bean.BeanUploadRes
import com.bralaro.androidbaseframemvvm.common.oss.cons.UpEnum

/**
 * Reads every field from the builder at construction, so later reassignments on that Builder are
 * not seen here, while these vars can still be reassigned directly.
 */
class UpLoadBuilder constructor(builder: Builder) {

    //要上传的文件本地地址（本地地址和数组2个传一个就行了，都传了用数组）
    var path: String? = builder.path

    //要上传文件的数组（本地地址和数组2个传一个就行了，都传了用数组）
    var fileByte: ByteArray? = builder.fileByte

    //要上传文的文件名
    var name: String? = builder.name

    //要上次的空间类型
    var type: UpEnum? = builder.type

    //上次成功回调
    var sussBack: ((BeanUploadRes?) -> Unit)? = builder.sussBack

    //全部上传完成回调
    var endBack: (() -> Unit)? = builder.endBack

    //上传过程进度回调
    var progressBack: ((Double?) -> Unit)? = builder.progressBack

    //上传失败
    var failBack: ((String) -> Unit)? = builder.failBack

    // 用于取消请求
    var cancelBack: (() -> Boolean)? = builder.cancelBack

    //返回类
    class Builder constructor(type: UpEnum) {
        //要上传的文件本地地址（本地地址和数组2个传一个就行了，都传了用数组）
        internal var path: String? = null

        //要上传文件的数组（本地地址和数组2个传一个就行了，都传了用数组）
        internal var fileByte: ByteArray? = null

        //要上传文的文件名
        internal var name: String? = null

        //要上次的空间类型
        internal var type: UpEnum? = type

        //上次成功回调
        internal var sussBack: ((BeanUploadRes?) -> Unit)? = null

        //进度条，完成进度
        internal var progressBack: ((Double?) -> Unit)? = null

        //最终完成度
        internal var endBack: (() -> Unit)? = null

        // 上传失败回调
        internal var failBack: ((String) -> Unit)? = null

        // 用于取消请求
        internal var cancelBack: (() -> Boolean)? = null

        //要上传的文件本地地址
        fun path(path: String): Builder {
            // Each setter stores its argument and returns the same Builder so calls can be
            // chained; calling one twice keeps only the last value.
            this.path = path
            return this
        }

        //要上传文件的数组
        fun fileByte(fileByte: ByteArray): Builder {
            // The array is kept by reference, not copied, so later writes to it by the caller show
            // up here too.
            this.fileByte = fileByte
            return this
        }

        //上传文件的名字
        fun name(name: String): Builder {
            this.name = name
            return this
        }

        //添加上次成功回调
        fun suss(sussBack: (BeanUploadRes?) -> Unit): Builder {
            this.sussBack = sussBack
            return this
        }

        //添加进度条回调
        fun progress(progressBack: (Double?) -> Unit): Builder {
            this.progressBack = progressBack
            return this
        }

        //添加完成回调
        fun end(endBack: () -> Unit): Builder {
            this.endBack = endBack
            return this
        }

        fun fail(failBack: (String) -> Unit): Builder {
            this.failBack = failBack
            return this
        }

        /**
         * Unlike the other callbacks, this one returns a Boolean instead of Unit.
         */
        fun cancel(cancelBack: () -> Boolean): Builder {
            this.cancelBack = cancelBack
            return this
        }

    }

    /**
     * Each method makes a new Builder preset to one UpEnum constant, so the type is fixed before
     * any other setter runs; asCircle maps to MOMENTS, and asUpEnum takes any constant.
     */
    class BuilderType {
        //发送俩天图片
        fun asChatImg(): Builder {
            return Builder(UpEnum.CHATIMG)
        }

        //发送sdk介绍页图
        fun asSDK(): Builder {
            return Builder(UpEnum.SDK)
        }

        //发送聊天视频
        fun asChatVideo(): Builder {
            return Builder(UpEnum.CHATVIDEO)
        }

        //发送聊天音频
        fun asChatVoice(): Builder {
            return Builder(UpEnum.CHATVOICE)
        }

        //发送转账内页图
        fun asTransFile(): Builder {
            return Builder(UpEnum.TRANSFILE)
        }

        //发送相册图片
        fun asAlbum(): Builder {
            return Builder(UpEnum.ALBUM)
        }

        //发送广场图片
        fun asCircle(): Builder {
            return Builder(UpEnum.MOMENTS)
        }

        //传入枚举
        fun asUpEnum(bucket: UpEnum): Builder {
            return Builder(bucket)
        }
    }

    /**
     * 快速拼接了所有属性
     */
    override fun toString(): String {
        // Prints only the array's size, not its bytes, or null when no array was set.
        return "UpLoadBuilder(path=$path, fileByte=${fileByte?.size}, name=$name, type=$type, sussBack=$sussBack, endBack=$endBack, progressBack=$progressBack, failBack=$failBack, cancelBack=$cancelBack)"
    }


}
