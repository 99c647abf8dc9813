/*
 * Read-only gift entry pairing name and image with two integer prices.
 */
package com.project.yaonight.entity

data class SendGiftData(
    val exchange_price: Int,
    val gift_img: String,
    val gift_name: String,
    val id: Int,
    val purchase_price: Int
)
