/*
 * Bundles four immutable Int paging values, with no defaults or bounds checks.
 */
package com.project.yaonight.entity

data class Page(
    val num_page: Int,
    val num_rows: Int,
    val px: Int,
    val pz: Int
)
