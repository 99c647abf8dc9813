package com.project.yaonight.mine

internal class SendGiftDialogFragmentSendGiftClosure1x2x1x1(
    private val fragment: SendGiftDialogFragment
) : (Int) -> Unit {

    override fun invoke(productId: Int) {
        fragment.pay(productId)
    }
}
