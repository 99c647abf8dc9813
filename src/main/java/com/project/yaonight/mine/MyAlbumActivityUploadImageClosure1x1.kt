package com.project.yaonight.mine

internal object MyAlbumActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(value: Double) {
    }
}
