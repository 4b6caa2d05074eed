/*
 * Unauthorized error; a null or omitted message becomes UNAUTHORIZED_ERROR.
 */
package com.ixtevo.v1.mcore.data.remote.exceptions

class MUnAuthorizedRemoteException(message: String? = UNAUTHORIZED_ERROR) :
    MRemoteException(message ?: UNAUTHORIZED_ERROR)
