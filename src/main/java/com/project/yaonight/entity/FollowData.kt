/*
 * Describes one followed member's profile; most fields are strings, while flags such as is_online
 * and vip are Int.
 */
package com.project.yaonight.entity

data class FollowData(
    val age: String,
    val avatar: String,
    val career: String,
    val city_name: String,
    val follow: String,
    val is_goddess: Int,
    val is_online: Int,
    val is_real: Int,
    val juli: String,
    val login: String,
    val member_id: Int,
    val nickname: String,
    val star_sign: String,
    val vip: Int,
    val vip_time: String
)
