/*
 * Read-only record of three integers; copies and equality use all three.
 */
package com.project.yaonight.entity

data class RechargeData(
    val id: Int,
    val rmb: Int,
    val t1_num: Int
)
