/*
 * Error for a cancelled request; a null message becomes CANCELLATION_ERROR.
 */
package com.ixtevo.v1.mcore.data.remote.exceptions

class MCancellationException(message: String? = CANCELLATION_ERROR) :
    MRemoteException(message ?: CANCELLATION_ERROR)
