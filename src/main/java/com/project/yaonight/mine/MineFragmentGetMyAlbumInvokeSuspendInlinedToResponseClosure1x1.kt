package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 获取我的相册的解析器
 *
 */
class MineFragmentGetMyAlbumInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<MyAlbumData>()
