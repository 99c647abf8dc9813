/*
 * Holds one post's author, content, counts and links, read-only except scale.
 */
package com.project.yaonight.entity

/**
 * vipTime is typed Any, so its type must be checked before use.
 */
data class DynamicItem(
    val avatar: String,
    val commentCount: Int, //评论数
    val communityType: Int,
    val content:String,
    val gpsCity: String,
    val icon: Int,
    val id:Int,
    val memberId:Int,
    val isComment : Int,
    val isGoddess:Int,
    val isLike:Boolean,   //是否当前用户已点赞
    val isReal : Int,
    val juLi:String,
    val likeCount : Int, //点赞数
    val linkUrl: List<LinkUrl>,
    val nickname:String,
    val sex:Int,
    val vipTime:Any,
    var scale:Float
)
