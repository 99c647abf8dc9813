/*
 * Holds one gift record: which gift, how many, and the sending and receiving users.
 */
package com.project.yaonight.entity

data class GiftBagData(
    val create_time: String,
    val gift_id: Int,
    val gift_name: String,
    val gift_num: Int,
    val id: Int,
    val uid_get: String,
    val uid_get_nickname: String,
    val uid_send: String,
    val uid_send_nickname: String
)
