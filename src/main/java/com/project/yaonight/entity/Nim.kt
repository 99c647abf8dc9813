/*
 * Holds an immutable pair of strings, an account id and a token.
 */
package com.project.yaonight.entity

data class Nim(
    val nim_accid: String,
    val nim_token: String
)
