/*
 * Pairs a Page value with the list of MyAlbumItem entries.
 */
package com.project.yaonight.entity

data class MyAlbumData(
    val page: Page,
    val res: List<MyAlbumItem>
)
