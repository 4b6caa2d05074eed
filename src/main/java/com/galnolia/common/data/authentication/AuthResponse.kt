/*
 * Moshi-generated JSON model carrying the single token string of an authentication response.
 */
package com.galnolia.common.data.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "token") val token: String,
)
