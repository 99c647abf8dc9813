/*
 * Carries a link URL and an Int isFire, in camelCase unlike AlbumData's snake_case fields.
 */
package com.project.yaonight.entity

data class CommunityPublish(val linkUrl: String, val isFire: Int)
