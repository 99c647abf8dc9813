package com.bralaro.androidbaseframemvvm.common.oss.cons

enum class UpEnum {
    //发送sdk图片，用于如何使用页面
    SDK,
    //发送俩天图片
    CHATIMG,
    //发送聊天视频
    CHATVIDEO,
    //发送聊天音频
    CHATVOICE,
    //发送转账内页图
    TRANSFILE,
    //发送相册图片
    ALBUM,
    //发送广场图片
    MOMENTS
}
