/*
 * Base response holding a numeric status and a message, with helpers that compare the status
 * against MResponseStatus codes.
 */
package com.ixtevo.v1.mcore.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class MResponse (
    val status: Int,
    val message: String?
) {
    /**
     * Returns the first enum with a matching code: 401 gives TOKEN_EXPIRED, and 500 gives UNKNOWN.
     */
    fun getStatusCode() : MResponseStatus {
        MResponseStatus.values().forEach {
            if(it.code == this.status) {
                return it
            }
        }
        return MResponseStatus.UNKNOWN
    }

    fun isSuccessful(): Boolean = this.status == MResponseStatus.SUCCESS.code

    fun isUnAuthorized(): Boolean = this.status == MResponseStatus.UNAUTHORIZED.code

    fun isUnknownError(): Boolean = this.status == MResponseStatus.UNKNOWN.code
}
