/*
 * Sealed outcome of a remote call. Success carries the body, and each error case holds an
 * MRemoteException and fits any result type through Nothing.
 */
package com.ixtevo.v1.mcore.data.remote.model

import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException

sealed class MResponseResult <out T> {
    data class Success<out T>(val body: T): MResponseResult<T>()
    data class UnKnowError(val exception: MRemoteException): MResponseResult<Nothing>()
    data class UnAuthorizedError(val exception: MRemoteException): MResponseResult<Nothing>()
    data class TokenError(val exception: MRemoteException): MResponseResult<Nothing>()
}
