/*
 * Checks the shared HTTP layer through real calls to the test backend: an error code in a response
 * fails the call and is posted on the error_handler event bus, and after login the stored token
 * goes with each request.
 */
package com.project.yaonight.http

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.AppTest
import com.project.yaonight.entity.PersonalData
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import rxhttp.RxHttp
import rxhttp.awaitResult

class HttpTest : AppTest() {

    /**
     * awaitResult returns a Result, so a failing call is read back through exceptionOrNull instead
     * of being thrown.
     */
    private fun personalData() = runBlocking {
        RxHttp.postForm(NetBaseUrlConstant.personal_data).toResponse<PersonalData>().awaitResult()
    }

    @Test
    fun anErrorCodeFailsTheCallAndIsPostedToTheErrorHandler() {
        val posted = mutableListOf<Int>()
        LiveEventBus.get<Int>("error_handler").observeForever { posted += it }
        val failure = personalData().exceptionOrNull()!!
        assertEquals(505, failure.errorCode)
        // The bus delivers to its observer on the main looper, so Host.run is needed before posted
        // is read.
        Host.run()
        assertEquals(listOf(505), posted)
    }

    @Test
    fun theSavedTokenIsSentWithEveryCall() {
        val id = login("13800000002")
        assertEquals(id, personalData().getOrThrow().member_id)
        val sent = runBlocking {
            RxHttp.postForm(NetBaseUrlConstant.smsCode).add("phone", "13900000009").add("type", "1")
                .toResponse<String>().awaitResult().getOrThrow()
        }
        assertEquals("验证码已发送", sent)
    }
}
