/*
 * Describes a named job entry carrying its id, pid and SubJobInfo children.
 */
package com.project.yaonight.entity

data class JobInfo(
    val id: Int,
    val sub: List<SubJobInfo>,
    val pid: Int,
    val name: String
)
