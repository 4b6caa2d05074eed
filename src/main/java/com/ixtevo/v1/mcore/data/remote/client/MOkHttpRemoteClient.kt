/*
 * Sends raw OkHttp requests synchronously against a mutable base URL, adding a bearer
 * Authorization header whenever a token is set. The interceptor reads the token on every request,
 * so changing it takes effect without a rebuild. rebuild only swaps in a fresh OkHttpClient with
 * the same interceptors and timeouts. buildRequest receives a partly built Request.Builder, fills
 * in the URL and blocks until the response arrives.
 */
package com.ixtevo.v1.mcore.data.remote.client

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

private const val TIMEOUT = 75L

class MOkHttpRemoteClient(
    url: String,
    private val idDebuggable: Boolean = true
) : MRemoteClient {

    override var token: String? = null
    override var clientUrl: String = url

    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().also {
        it.level = if (idDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
    private val secureInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        // Copied to a local so that the null check and the header use the same value, even if
        // token changes on another thread during the request.
        val currentToken = token
        if (currentToken != null) {
            requestBuilder.addHeader(
                "Authorization",
                "Bearer $currentToken"
            )
        }
        val updated = requestBuilder.build()
        chain.proceed(updated)
    }
    private var okHttpClient: OkHttpClient = secureHttpClient()

    override fun setUp(mApiURL: String) {
        super.setUp(mApiURL)
    }

    private fun secureHttpClient(): OkHttpClient {
        // The logging interceptor is added first, so it runs before the auth interceptor and logs
        // the request without the Authorization header.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(secureInterceptor)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    override fun <T> createService(endPointClass: Class<T>): T =
        throw NotImplementedError("Not supported yet.")

    @Throws(IOException::class)
    override fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response {
        // Plain concatenation: clientUrl "base/" with endpoint "users" gives "base/users", so
        // exactly one of the two should carry the slash.
        requestBuilder.url(clientUrl + endpoint)
        val request = requestBuilder.build()
        return okHttpClient.newCall(request).execute()
    }

    override fun rebuild() {
        okHttpClient = secureHttpClient()
    }

    override fun clearToken() {
        throw NotImplementedError("Not supported yet.")
    }
}
