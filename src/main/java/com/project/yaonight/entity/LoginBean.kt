/*
 * Bundles a token string with TokenArray and Nim values, all non-null.
 */
package com.project.yaonight.entity

data class LoginBean(
    val token: String,
    val token_array: TokenArray,
    val nim: Nim
)
