/*
 * Holds member_id, mobile and sex, the same keys the login response's token_array carries.
 */
package com.project.yaonight.entity

data class TokenArray(
    val member_id: Int,
    val mobile: String,
    val sex: Int
)
