/*
 * Holds one member record for a list entry, with most flags kept as Int values.
 */
package com.project.yaonight.entity

/**
 * Only follow is a var, so it can change on an existing instance; vip_time is typed Any and
 * accepts any non-null value.
 */
data class HomeItem(
    val age: Int,
    val avatar: String,
    val background: String,
    val birthday: String,
    val career: String,
    val city_name: String,
    var follow: Int,
    val is_goddess: Int,
    val is_real: Int,
    val juli: String,
    val login: String,
    val login_time: String,
    val member_id: Int,
    val nickname: String,
    val photo_num: Int,
    val star_sign: String,
    val vip: Int,
    val vip_time: Any
)
