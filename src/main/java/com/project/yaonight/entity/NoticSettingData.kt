/*
 * Groups eleven notification settings as immutable Int fields; the type enforces no range, so
 * zero, negative or any other integer is accepted as given.
 */
package com.project.yaonight.entity

data class NoticSettingData(
    val notice_dz: Int, //点赞提醒
    val notice_new_social: Int,
    val notice_pl: Int, //评论提醒
    val notice_private_chat: Int,
    val notice_shock: Int,
    val notice_social_reg: Int,
    val notice_user_apply_msg: Int,
    val notice_user_look_account: Int,
    val notice_user_look_red: Int,
    val notice_user_send_account: Int,
    val notice_voice: Int
)
