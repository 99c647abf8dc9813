/*
 * Holds a linkUrl string with its community ids, status and flag fields.
 */
package com.project.yaonight.entity

data class LinkUrl(
    val communityId: Int,
    val communityType: Int,
    val id: Int,
    val isFire: Int,
    val isView: Boolean,
    val linkUrl: String,
    val status: Int
)
