package com.lanrolor.mobile.network.socket

import com.lanrolor.mobile.network.ApiService
import com.lanrolor.mobile.utils.AESUtils
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit on the socket server's host (the same setting LanrolorSocket connects to), for the
 * plain HTTP reads it serves, such as getListBookedNumber.
 */
object LanrolorSocketModule {

    fun create(): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(AESUtils().decrypt("2315617ADEC6611B404D9A3EA8ACD27EBDF130CE35F23421D4B53DC5A67B93B5") ?: "")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }
}
