package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData

/**
 * 获取个人信息数据
 *
 */
internal class MineFragmentInitRequestDataClosure1x1(private val fragment: MineFragment) : (PersonalData) -> Unit {

    override fun invoke(value: PersonalData) {
        fragment.initData(value)
    }

}
