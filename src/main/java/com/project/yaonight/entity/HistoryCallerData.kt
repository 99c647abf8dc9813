/*
 * Holds one caller's nickname, avatar and uid, with sex and online state stored as Ints.
 */
package com.project.yaonight.entity

data class HistoryCallerData(
    val atime: String,
    val avatar: String,
    val is_online: Int,
    val nickname: String,
    val sex: Int,
    val uid: Int
)
