package com.bralaro.androidbaseframemvvm.common.oss.cons

object UpCons {

    /**
     * 头像相册聊天图片 空间
     */
    const val UP_BUCKET_TYPE_ALBUM = "album"

    /**
     * SDKKey图片 空间
     */
    const val UP_BUCKET_TYPE_SDK = "mwsimg"

    /**
     * 聊天图片 空间
     */
    const val UP_BUCKET_TYPE_CHAT_IMG = "mwimg"

    /**
     * 聊天视频 空间
     */
    const val UP_BUCKET_TYPE_CHAT_VIDEO = "mwvid"

    /**
     * 聊天语音 空间
     */
    const val UP_BUCKET_TYPE_CHAT_VOICE = "mwaud"

    /**
     * 转账图片 空间
     */
    const val UP_BUCKET_TYPE_CHAT_TRANS_FILE = "mwtrans"

    //domain后缀
    /**
     * 支付宝
     */
    const val UP_DOMAIN_TYPE_ALIPAY = "ali"

    /**
     * 七牛
     */
    const val UP_DOMAIN_TYPE_QINIU = "qn"
}
