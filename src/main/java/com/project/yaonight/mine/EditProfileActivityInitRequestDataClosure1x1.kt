package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData

internal class EditProfileActivityInitRequestDataClosure1x1(private val activity: EditProfileActivity) : (PersonalData) -> Unit {
    override fun invoke(it: PersonalData) = activity.initData(it)
}
