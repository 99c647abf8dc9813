/*
 * Read-only named entry holding three integers: id, pid and is_current.
 */
package com.project.yaonight.entity

data class SubJobInfo(
    val id: Int,
    val pid: Int,
    val is_current: Int,
    val name: String
)
