/*
 * Contract that gives each response enum constant a numeric code and a message.
 */
package com.bralaro.androidbaseframemvvm.common.helper

interface ResponseExceptionEnumCode {

    //状态码
    fun getCode(): Int

    //提示信息
    fun getMessage():String

}
