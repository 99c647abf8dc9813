/*
 * The server's response envelope: a status code (200 is success), a message and the payload.
 */
package com.bralaro.androidbaseframemvvm.common.entity

class Response<T>(
    val code: Int,
    val msg: String,
    val data: T?
)
