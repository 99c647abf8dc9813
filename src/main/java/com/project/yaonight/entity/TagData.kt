/*
 * Pairs a list of strings with a list of Type tags; nothing here ties the two lengths together.
 */
package com.project.yaonight.entity

data class TagData(
    val arr: List<String>,
    val type: List<Type>
)
