/*
 * Holds one comment with its author fields; createTime stays an unparsed String.
 */
package com.project.yaonight.entity

data class Comment(
	val avatar: String,
	val commentContent: String,
	val id: Int,
	val nickname: String,
	val sex: Int,
	val createTime:String
)
