/*
 * Pairs a title with a number kept as text, not numeric.
 */
package com.project.yaonight.entity

data class ServiceData(
    val title: String,
    val number: String
)
