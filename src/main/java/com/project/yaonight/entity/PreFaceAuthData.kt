/*
 * Carries a verify token, a biz id and a face auth id as one value.
 */
package com.project.yaonight.entity

data class PreFaceAuthData(
    val VerifyToken: String,
    val biz_id: String,
    val faceAuth_id: String
)
