/*
 * Holds one listed post with author profile, counts and attached links as read-only fields.
 */
package com.project.yaonight.entity

/**
 * vipTime is typed Any, so callers must cast before use.
 */
data class Res(
    val avatar: String,
    val commentCount: Int,
    val communityType: Int,
    val content: String,
    val gpsCity: String,
    val icon: Int,
    val id: Int,
    val createTime: String,
    val isComment: Int,
    val isGoddess: Int,
    val isLike: Boolean,
    val isReal: Int,
    val juLi: String,
    val likeCount: Int,
    val linkUrl: List<LinkUrl>,
    val nickname: String,
    val sex: Int,
    val vipTime: Any
)
