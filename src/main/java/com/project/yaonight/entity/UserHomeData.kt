/*
 * Carries one user's profile as read-only values: text fields, the string lists friend_program and
 * hope, and Int values such as age, is_online and is_real.
 */
package com.project.yaonight.entity

data class UserHomeData(
    val age: Int,
    val avatar: String,
    val career: String,
    val city_name: String,
    val evaluate: Int,
    val follow: String,
    val friend_program: List<String>,
    val hope: List<String>,
    val introduce: String,
    val is_online: Int,
    val is_real: Int,
    val juli: String,
    val nickname: String,
    val star_sign: String
)
