/*
 * Groups a list of HomeItem records with pages and total kept as String.
 */
package com.project.yaonight.entity

data class HomeList(
    val pages: String,
    val px: String,
    val pz: String,
    val records: List<HomeItem>,
    val total: String
)
