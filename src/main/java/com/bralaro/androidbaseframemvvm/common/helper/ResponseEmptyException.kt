package com.bralaro.androidbaseframemvvm.common.helper

/**
 * 返回体数据为空异常
 */
class ResponseEmptyException : Exception()
