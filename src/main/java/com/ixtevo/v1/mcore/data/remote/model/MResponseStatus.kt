/*
 * Names the numeric status codes that responses carry.
 */
package com.ixtevo.v1.mcore.data.remote.model

enum class MResponseStatus(val code: Int) {
    SUCCESS(200),
    USER_BLOCKED(102),
    UNAUTHORIZED(101),
    UNKNOWN(100),
    TOKEN_EXPIRED(401);
}
