/*
 * Wraps a list of GiftBagData records; pages and total are held as strings.
 */
package com.project.yaonight.entity

data class GiftBagEntity(
    val pages: String,
    val px: String,
    val pz: String,
    val records: List<GiftBagData>,
    val total: String
)
