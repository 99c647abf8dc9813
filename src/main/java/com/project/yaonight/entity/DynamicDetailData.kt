/*
 * Pairs a Res value with a list of Comment entries; Kotlin types make both non-null.
 */
package com.project.yaonight.entity

data class DynamicDetailData(
	val commentList: List<Comment>,
	val res: Res
)
