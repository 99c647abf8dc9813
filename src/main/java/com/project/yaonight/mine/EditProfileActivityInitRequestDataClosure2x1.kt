package com.project.yaonight.mine

import com.project.yaonight.entity.ProvinceInfo

internal class EditProfileActivityInitRequestDataClosure2x1(private val activity: EditProfileActivity) : (List<ProvinceInfo>) -> Unit {
    override fun invoke(it: List<ProvinceInfo>) {
        it.forEach { province ->
            activity.provinceList.add(province)
            activity.cityList.add(province.sub)
        }
    }
}
