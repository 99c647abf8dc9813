package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.visible

/**
 * 我的相册数据回调
 *
 */
internal class MineFragmentGetMyAlbumClosure1x2(private val fragment: MineFragment) : (MyAlbumData) -> Unit {

    override fun invoke(it: MyAlbumData) {
        if (it.res.isEmpty()) {
            fragment.mBinding.groupAlbumEmpty.visible()
        } else {
            fragment.mBinding.groupAlbumEmpty.gone()
        }
        // 相册只显示前4张图片
        fragment.albumAdapter.setNewInstance(it.res.take(4).toMutableList())
    }
}
