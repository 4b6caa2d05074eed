package com.ixtevo.v1.mcore.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A missing status becomes -1, which matches no MResponseStatus code.
 */
@JsonClass(generateAdapter = true)
open class MObjectResponse<T>(
    status: Int?,
    message: String?,
    val data: T?
) : MResponse(status ?: -1, message)
