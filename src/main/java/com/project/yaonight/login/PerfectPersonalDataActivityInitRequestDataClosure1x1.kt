package com.project.yaonight.login

import com.project.yaonight.entity.ProvinceInfo

class PerfectPersonalDataActivityInitRequestDataClosure1x1(private val activity: PerfectPersonalDataActivity) :
    (List<ProvinceInfo>) -> Unit {
    override fun invoke(it: List<ProvinceInfo>) {
        it.forEach { info ->
            activity.provinceList.add(info)
            activity.cityList.add(info.sub.toMutableList())
        }
    }
}
