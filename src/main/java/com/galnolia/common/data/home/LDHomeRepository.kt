/*
 * Repository that fetches a user's progress and a micro-site's progress list from remote
 * endpoints, switching to Dispatchers.IO for each call. Both methods add latitude and longitude to
 * the base required parameters and send them through a lazily created Retrofit service. They turn
 * the HTTP response and the body status into a Success or Failure result, and any thrown exception
 * also becomes a Failure.
 */
package com.galnolia.common.data.home

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MDataResponse
import com.ixtevo.v1.mcore.data.remote.model.MObjectResponse
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

class LDHomeRepository: MRemoteRepository() {

    /**
     * Built on first use from the inherited secureRemote, and only getProgressUser uses it.
     */
    private val service by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    /**
     * Built on first use from the inherited adminSecureRemote, and only getProgressMicroSite uses
     * it.
     */
    private val serviceAdmin by lazy {
        adminSecureRemote.createService(LDEndPoints::class.java)
    }

    suspend fun getProgressUser(location: Location?): MDataResult<FAdviserProgress> = withContext(Dispatchers.IO) {
        try {
            // The base map is extended with "lat" and "long" from getLatitude and getLongitude,
            // which receive the location even when it is null.
            val parameters = requiredParameters()
            parameters["lat"] = getLatitude(location)
            parameters["long"] = getLongitude(location)

            val response: Response<MObjectResponse<FAdviserProgressDTO>> = service.getProgressUser(
                parameters
            )

            // Success needs a successful response, a code of exactly 200 and a body status equal
            // to SUCCESS; for example, a 204 still gets MRemoteException.
            return@withContext when {
                response.isSuccessful -> {
                    when(response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val body = response.body()
                            if (body?.status == MResponseStatus.SUCCESS.code) {
                                // A missing data object still yields Success, holding a default
                                // FAdviserProgress.
                                val result = body.data?.toAdviserProgress() ?: FAdviserProgress()
                                MDataResult.Success(result)
                            } else if(body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                                // An expired token gets its own exception carrying the server
                                // message, while any other status, or a null body, wraps the
                                // possibly null message in a plain Exception.
                                MDataResult.Failure(MTokenRemoteException(body.message))
                            } else MDataResult.Failure(Exception(body?.message))
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation is caught and returned as a Failure with MCancellationException instead
            // of being rethrown, so the coroutine completes with a result.
            if (e is CancellationException) {
                MDataResult.Failure(MCancellationException())
            } else MDataResult.Failure(e)
        }
    }

    /**
     * Follows the same request and status mapping as getProgressUser, but calls the admin service
     * and returns a list.
     */
    suspend fun getProgressMicroSite(location: Location?): MDataListResult<FLogProgress> = withContext(Dispatchers.IO) {
        try {
            val parameters = requiredParameters()
            parameters["lat"] = getLatitude(location)
            parameters["long"] = getLongitude(location)

            val response: Response<MDataResponse<FLogProgressDTO>> = serviceAdmin.getProgressMicroSite(
                parameters
            )

            return@withContext when {
                response.isSuccessful -> {
                    when(response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val body = response.body()
                            if (body?.status == MResponseStatus.SUCCESS.code) {
                                // A null data list becomes an empty Success, and each entry is
                                // converted with toLogProgress.
                                val result = body.data?.map { it.toLogProgress() } ?: emptyList()
                                MDataListResult.Success(result)
                            } else if(body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                                MDataListResult.Failure(MTokenRemoteException(body.message))
                            } else MDataListResult.Failure(Exception(body?.message))
                        }
                        else -> MDataListResult.Failure(MRemoteException())
                    }
                }
                else -> MDataListResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // As in getProgressUser, cancellation becomes MCancellationException and any other
            // exception is returned as it is.
            if (e is CancellationException) {
                MDataListResult.Failure(MCancellationException())
            } else MDataListResult.Failure(e)
        }
    }

}
