/*
 * Describes one album file by its id, URL string and Int type.
 */
package com.project.yaonight.entity

data class MyAlbumItem(
    val file_type: Int,
    val file_url: String,
    val id: Int
)
