/*
 * Wraps FollowData records, with pages, px, pz and total kept as strings.
 */
package com.project.yaonight.entity

data class FollowEntity(
    val pages: String,
    val px: String,
    val pz: String,
    val records: List<FollowData>,
    val total: String
)
