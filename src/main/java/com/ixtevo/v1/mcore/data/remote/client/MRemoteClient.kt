/*
 * Contract shared by the Retrofit and raw OkHttp clients: a token, a base URL, service creation or
 * direct requests, and a rebuild hook.
 */
package com.ixtevo.v1.mcore.data.remote.client

import java.io.IOException

import okhttp3.Request
import okhttp3.Response

interface MRemoteClient {

    var token: String?

    var clientUrl: String

    fun setUp(mApiURL: String) {
    }

    fun <T> createService(endPointClass: Class<T>): T

    @Throws(IOException::class)
    fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response

    fun rebuild()

    fun clearToken()
}
