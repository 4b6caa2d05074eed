/*
 * Wraps the outcome of a single-value data call: the value, which may be null, or an exception.
 */
package com.ixtevo.v1.mcore.data.callback

sealed class MDataResult<out T> {
    data class Success<out T>(val data: T) : MDataResult<T>()
    data class Failure(val e: Exception) : MDataResult<Nothing>()
}
