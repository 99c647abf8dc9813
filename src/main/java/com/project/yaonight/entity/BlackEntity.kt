/*
 * Wraps a page of BlackData records; pages, px, pz and total are Strings, not numbers.
 */
package com.project.yaonight.entity

data class BlackEntity(
	val pages: String,
	val px: String,
	val pz: String,
	val records: List<BlackData>,
	val total: String
)
