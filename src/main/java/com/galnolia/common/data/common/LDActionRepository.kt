/*
 * Sends one action for a customer, with optional coordinates, to a remote endpoint on the IO
 * dispatcher, and turns the HTTP reply into an MDataResult. The endpoint service comes from
 * secureRemote, inherited from MRemoteRepository, and is built on first use. sendAction adds to
 * the base parameters, makes the call, and then checks the reply: first the transport status, then
 * the status code in the body. Any exception thrown along the way becomes a Failure, so the caller
 * never sees it thrown.
 */
package com.galnolia.common.data.common

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDActionRepository : MRemoteRepository() {

    private val service: LDEndPoints by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    suspend fun sendAction(actionId : Int, customerId : Int, location : Location?): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            // The map from requiredParameters gets four more keys, and these key names are the
            // ones the endpoint receives.
            val params  = requiredParameters()
            params["idaction"]      = actionId
            params["idcustomer"]    = customerId
            params["lat"]           = getLatitude(location)
            params["long"]          = getLongitude(location)

            val response = service.setAction(params)
            return@withContext when {
                !response.isSuccessful -> MDataResult.Failure(MRemoteException())
                // A 2xx reply other than 200 (for example 204) is still treated as a failure here.
                response.code() != 200 -> MDataResult.Failure(MRemoteException())
                else -> {
                    val serverResponse = response.body()
                    // A null body gives a null status, which falls to the else branch with a null
                    // message.
                    when (serverResponse?.status) {
                        MResponseStatus.SUCCESS.code ->  MDataResult.Success(serverResponse.message ?: "")
                        // Token expiry gets its own exception type, so callers can tell it apart
                        // from other server errors.
                        MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(serverResponse.message))
                        else -> MDataResult.Failure(Exception(serverResponse?.message))
                    }
                }

            }
        } catch (exception: Exception) {
            return@withContext MDataResult.Failure(exception)
        }
    }

}
