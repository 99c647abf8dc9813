/*
 * Holds a tab's title and its selected and unselected icon values, and hands each back unchanged
 * through the three CustomTabEntity getters.
 */
package com.project.yaonight.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 底部导航标签
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
