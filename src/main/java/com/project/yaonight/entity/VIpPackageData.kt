/*
 * Holds one package's active, id, rmb, title and the three text fields t1 to t3 as read-only
 * values.
 */
package com.project.yaonight.entity

data class VIpPackageData(
    val active: Int,
    val id: Int,
    val rmb: String,
    val t1: String,
    val t2: String,
    val t3: String,
    val title: String
)
