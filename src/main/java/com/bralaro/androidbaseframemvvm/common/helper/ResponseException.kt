package com.bralaro.androidbaseframemvvm.common.helper

/**
 * 接口异常
 */
class ResponseException(val type: ResponseExceptionEnum,val msg:String) : Exception()
