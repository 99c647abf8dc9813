/*
 * Key names for values stored through SpUtils, such as token, uid and sex.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object SpKey {

    const val IS_FIRST = "isFirst"

    const val TOKEN = "token"

    const val UID = "uid"

    const val NIM_TOKEN = "nimToken"

    const val NIM_ACCID = "nimAccid"

    const val SEX = "sex"

    const val MOBILE = "mobile"
}
