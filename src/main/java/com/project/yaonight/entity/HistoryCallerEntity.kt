/*
 * Wraps HistoryCallerData records alongside the string-typed pages, total, px and pz fields.
 */
package com.project.yaonight.entity

data class HistoryCallerEntity(
    val pages: String,
    val px: String,
    val pz: String,
    val records: List<HistoryCallerData>,
    val total: String
)
