/*
 * Wraps the outcome of a data call that returns a list: non-null items on success, or an
 * exception.
 */
package com.ixtevo.v1.mcore.data.callback

sealed class MDataListResult<out T : Any> {
    data class Success<out T : Any>(val data: List<T>) : MDataListResult<T>()
    data class Failure(val e: Exception) : MDataListResult<Nothing>()
}
