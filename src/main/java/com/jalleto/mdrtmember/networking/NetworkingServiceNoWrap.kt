/*
 * Builds the Retrofit NetworkingService used for API calls. Each request first passes through an
 * interceptor that adds the API key, the token from AuthService, a device version and, unless one
 * is already set, an Accept-Language code. It then goes through a logging interceptor. Jackson
 * converts bodies and RxJava2 adapts the calls.
 */
package com.jalleto.mdrtmember.networking

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object NetworkingServiceNoWrap {

    /**
     * Each call builds a fresh client, mapper and Retrofit instance, and nothing is cached here.
     */
    fun getNetworkingService(context: Context, authService: AuthService, appSharedPrefs: AppSharedPrefs): NetworkingService {
        val client = OkHttpClient.Builder()
                .addInterceptor {
                    val originalRequest = it.request()

                    // The code is resolved anew for every request, so a changed stored app
                    // language takes effect on the next call; otherwise it follows the device
                    // locale, falling back to English.
                    val languageCode = NetworkingHelper.getLanguageCode(context, appSharedPrefs)

                    // addHeader appends rather than replaces, so a request that already carries
                    // one of these names sends both values.
                    var requestWithHeaders = originalRequest
                            .newBuilder()
                                    .addHeader("X-API-KEY", "YOUR_API_KEY")
                                    .addHeader("Authorization", "Token ${authService.apiKey}")
                                    .addHeader("Device-Version", """{"android": "4.3.2"}""")
                            .build()

                    // Only add a language header when the request has none yet.
                    if (requestWithHeaders.header("Accept-Language") == null) {
                        // Requests are immutable, so a second builder pass is needed, and a call
                        // that set its own Accept-Language keeps it.
                        requestWithHeaders = requestWithHeaders.newBuilder()
                                .addHeader("Accept-Language", languageCode)
                                .build()
                    }

                    // Passes the decorated request on down the chain, so the logging interceptor
                    // added next sees these headers.
                    it.proceed(requestWithHeaders)
                }
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // Level NONE logs nothing; a higher level would print the headers added above,
                    // including Authorization.
                    level = HttpLoggingInterceptor.Level.NONE
                })
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

        // Responses are read as bare JSON objects without unwrapping a root name, and fields with
        // no matching property are ignored instead of failing.
        val xmlMapper = ObjectMapper().apply {
            configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

        return Retrofit.Builder()
                // The system property mdrt.api.baseUrl points runs and tests at another server.
                .baseUrl(System.getProperty("mdrt.api.baseUrl", "https://app.mdrt.org/"))
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(xmlMapper)) // response Jackson serialization to Java
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // Retrofit use RxJava as callback
                .build()
                .create(NetworkingService::class.java)
    }
}
