/*
 * Carries four Int settings, each named for what it hides.
 */
package com.project.yaonight.entity

data class PrivacyData(
    val hide_index: Int,
    val hide_juli: Int,
    val hide_online_time: Int,
    val hide_social_account: Int
)
