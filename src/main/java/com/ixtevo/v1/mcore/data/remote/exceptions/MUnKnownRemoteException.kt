/*
 * Unknown error; a null or omitted message becomes UNKNOWN_ERROR.
 */
package com.ixtevo.v1.mcore.data.remote.exceptions

class MUnKnownRemoteException(message: String? = UNKNOWN_ERROR) :
    MRemoteException(message ?: UNKNOWN_ERROR)
