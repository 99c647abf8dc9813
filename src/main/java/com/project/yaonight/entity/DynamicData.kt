/*
 * Wraps a page of DynamicItem records, shaped like BlackEntity with String pages and total.
 */
package com.project.yaonight.entity

data class DynamicData(
	val pages: String,
	val px: String,
	val pz: String,
	val records: List<DynamicItem>,
	val total: String
)
