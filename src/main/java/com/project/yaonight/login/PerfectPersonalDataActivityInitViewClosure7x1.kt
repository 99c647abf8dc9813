package com.project.yaonight.login

class PerfectPersonalDataActivityInitViewClosure7x1(private val activity: PerfectPersonalDataActivity) : () -> Unit {
    override fun invoke() {
        activity.pictureSelector(false)
    }
}
