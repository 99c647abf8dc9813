/*
 * Unwraps the server's response envelope for RxHttp's TypeParser. It returns the typed data field
 * when code is 200, and otherwise posts the code on the ERROR_HANDLER event bus and throws
 * ParseException.
 */
package com.bralaro.androidbaseframemvvm.common.http

import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import java.lang.reflect.Type

open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        // 注意，这里默认 服务器返回的 字段为 data，如不是则自行修改
        val data: com.bralaro.androidbaseframemvvm.common.entity.Response<T> = Converter.convertTo(
            response,
            com.bralaro.androidbaseframemvvm.common.entity.Response::class,
            *types
        )
        var result: Any? = data.data
        // 处理 code 服务器的 code 表示错误，假设200为服务器成功码，这里过滤
        if (result == null && types[0] == String::class.java){
            result = data.msg
        }
        // 处理 data 为空情况
        return if (data.code == 200 && result != null){
            result as T
        }else {
            LiveEventBus.get<Int>(Constant.ERROR_HANDLER).post(data.code)
            throw ParseException(data.code.toString(),data.msg,response)
        }
    }
}
