package com.galnolia.common.data.documents

import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDDocumentsRepository : MRemoteRepository() {

    /**
     * Created lazily from the inherited remote client on first use.
     */
    private val service by lazy { remote.createService(LDEndPoints::class.java) }

    suspend fun getDocuments(): MDataListResult<FDocument> {
        return withContext(Dispatchers.IO) {
            try {
                val call = service.getDocuments()
                // Any response other than a successful HTTP 200 fails with a plain
                // MRemoteException before the body is read.
                if (!call.isSuccessful || call.code() != 200) {
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
                val body = call.body()
                // A null body has no status, so it falls to the else branch.
                when (body?.status) {
                    MResponseStatus.SUCCESS.code -> MDataListResult.Success(body.data?.map {
                        it.toDocument()
                    } ?: listOf())
                    // An expired-token status gets its own exception type that carries the server
                    // message.
                    MResponseStatus.TOKEN_EXPIRED.code -> MDataListResult.Failure(
                        MTokenRemoteException(
                            body.message
                        )
                    )
                    else -> MDataListResult.Failure(Exception(body?.message))
                }
            } catch (e: Exception) {
                // Exceptions from the call or the mapping are returned as Failure rather than
                // thrown.
                return@withContext MDataListResult.Failure(e)
            }
        }
    }
}
