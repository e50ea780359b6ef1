/*
 * Builds the Retrofit ApiService, which parses responses with Gson and exposes calls as RxJava 2
 * types. It runs over an OkHttp client with 40-second connect and read timeouts, an in-memory
 * cookie store that accepts all cookies, and a network interceptor. The interceptor reads
 * Preferences on every request, so a login, logout or language change applies to the next call
 * without rebuilding the client.
 */
package com.lanrolor.mobile.network

import android.util.Log
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.AESUtils
import com.lanrolor.mobile.utils.FirebaseToken
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    fun create(): ApiService {
        val retrofit = Retrofit.Builder()
            .client(provideOkHttpClient())
            .baseUrl(Constant.baseUrl ?: "")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }

    private fun provideOkHttpClient(): OkHttpClient {
        // Each create() call gets its own CookieManager, so cookies are kept only in memory for
        // that client.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        return OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addNetworkInterceptor { chain ->
                val original = chain.request()
                var authToken: String? = null

                // Logged-in users send their bearer token, others fall back to basic auth
                val user = Preferences.loginResponse
                if (user != null) {
                    Log.d("cacad","")
                    authToken = "Bearer " + user.access_token
                }else {
                    // Basic credentials are decrypted on every request. A null result becomes an
                    // empty string instead of failing.
                    val basicUsername = AESUtils().decrypt("3EC065835E5DA0FDF1B6943FB7E5014D")
                    val basicPassword = AESUtils().decrypt("7DD86EF93864B39EFA2F970AE80C72B126F7E1165C0A4700787E72814D8CF73DE8AE35EF1B49AC5E995729326978B11C")
                    authToken = Credentials.basic(basicUsername ?: "", basicPassword ?: "")
                }

                // The Language header falls back to "en" when no preference is set.
                val lang = Preferences.language?.toString() ?: "en"

                val firebaseToken = FirebaseToken.getToken()

                // addHeader appends instead of replacing, so the two Cache-Control values go out
                // as separate header lines.
                val builder = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", authToken)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Cache-Control", "no-store")
                    .addHeader("Language", lang)
                    .addHeader("FcmToken", firebaseToken)
                    .addHeader("X-API-MOBILE-VERSION", "android-1.14.0")

                val request = builder.build()
                chain.proceed(request)

            }
            .build()
    }
}
