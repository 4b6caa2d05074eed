/*
 * Builds Retrofit services that parse JSON with Moshi and return RxJava 2 types, switching between
 * two OkHttp clients: one that only logs, and one that also adds a bearer Authorization header.
 * The client is picked only when the Retrofit instance is rebuilt. After setting token, a caller
 * must call rebuild or setUp before creating services, and services created earlier keep the old
 * client. setUp changes the base URL and rebuilds; clearToken drops the token and rebuilds onto
 * the logging-only client.
 */
package com.ixtevo.v1.mcore.data.remote.client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

private const val TIMEOUT = 75L

class MRetrofitRemoteClient(
    url: String,
    private val idDebuggable: Boolean = true
) : MRemoteClient {

    override var token: String? = null
    override var clientUrl: String = url

    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().also {
        it.level = if (idDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
    /**
     * The interceptor reads token on each request, so while this client is active, a changed token
     * is sent without a rebuild.
     */
    private val secureInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder().addHeader(
            "Authorization",
            "Bearer $token"
        )
        val updated = requestBuilder.build()
        chain.proceed(updated)
    }
    private val secureHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(secureInterceptor)
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()
    private val basicHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()
    private val moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(clientUrl)
    /**
     * Because token starts null, the first instance uses the client without the auth header.
     */
    private var retrofit: Retrofit = retrofitBuilder.client(basicHttpClient).build()

    override fun setUp(mApiURL: String) {
        super.setUp(mApiURL)
        clientUrl = mApiURL
        rebuild()
    }

    override fun rebuild() {
        val client = if (token != null) secureHttpClient else basicHttpClient
        // The same builder is reused and mutated. Retrofit rejects a base URL whose path does not
        // end in "/", throwing IllegalArgumentException here.
        retrofitBuilder.baseUrl(clientUrl)
        retrofit = retrofitBuilder.client(client).build()
    }

    override fun <T> createService(endPointClass: Class<T>): T = retrofit.create(endPointClass)

    override fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response =
        throw NotImplementedError("Not supported yet.")

    override fun clearToken() {
        token = null
        rebuild()
    }
}
