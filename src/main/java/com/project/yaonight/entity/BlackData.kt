/*
 * Holds one member's avatar, member_id and nickname; BlackEntity lists these records.
 */
package com.project.yaonight.entity

data class BlackData(
	val avatar: String,
	val member_id: Int,
	val nickname: String
)
