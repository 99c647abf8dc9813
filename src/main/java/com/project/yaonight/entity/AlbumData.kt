/*
 * Holds one album entry; is_fire is an Int while is_view is a Boolean.
 */
package com.project.yaonight.entity

data class AlbumData(
	val community_id: Int,
	val community_type: Int,
	val id: Int,
	val is_fire: Int,
	val is_view: Boolean,
	val link_url: String,
	val status: Int
)
