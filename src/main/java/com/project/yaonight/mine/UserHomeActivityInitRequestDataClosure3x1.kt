package com.project.yaonight.mine

import com.project.yaonight.entity.AlbumData

class UserHomeActivityInitRequestDataClosure3x1(private val activity: UserHomeActivity) : (List<AlbumData>) -> Unit {
    override fun invoke(it: List<AlbumData>) {
        activity.albumAdapter.setNewInstance(it.toMutableList())
    }
}
