/*
 * Holds a fixed path; linkUrl and isFire can be reassigned later.
 */
package com.project.yaonight.entity

data class PublishData(
    val path: String,
    var linkUrl: String,
    var isFire: Int
)
