/*
 * Dagger module that supplies one shared OkHttpClient. Full body logging is on only when the
 * build's version status is not the release status.
 */
package com.bralaro.androidbaseframemvvm.common.di

import com.bralaro.androidbaseframemvvm.common.BuildConfig
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 依赖注入-网络模块
 */
@Module
class DINetworkModule {

    /**
     * The singleton scope means every injection site shares this one client and its logging setup.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // 非正式版本才输出请求日志
        val level = if (BuildConfig.VERSION_STATUS != BuildConfig.VERSION_STATUS_RELEASE) {
            HttpLoggingInterceptor.Level.BODY
        }else {
            HttpLoggingInterceptor.Level.NONE
        }
        val interceptor = HttpLoggingInterceptor().setLevel(level)
        // The timeouts are 15 s to connect and 20 s per read. retryOnConnectionFailure lets OkHttp
        // retry a failed connection attempt.
        return OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .build()
    }
}
