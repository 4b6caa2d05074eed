/*
 * Session error; a null or omitted message becomes SESSION_ERROR.
 */
package com.ixtevo.v1.mcore.data.remote.exceptions

class MTokenRemoteException(message: String? = SESSION_ERROR) :
    MRemoteException(message ?: SESSION_ERROR)
