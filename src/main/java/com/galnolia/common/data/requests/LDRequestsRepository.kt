/*
 * Fetches and submits service requests against a remote API. Each public suspend function switches
 * to the IO dispatcher, builds a parameter map from requiredParameters() plus the caller's
 * coordinates, and calls the matching LDEndPoints method. The outcome is folded into an
 * MDataListResult or MDataResult: only a successful HTTP 200 response has its body status
 * inspected, an expired token becomes MTokenRemoteException, and anything thrown is returned as a
 * Failure instead of propagating. sendRequest alone also attaches files, which the private helpers
 * turn into lists of maps carrying each file's name and Base64 content.
 */
package com.galnolia.common.data.requests

import android.graphics.BitmapFactory
import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.getNameExtDoc
import com.ixtevo.v1.mcore.data.remote.mEncodeBase64
import com.ixtevo.v1.mcore.data.remote.model.MDataResponse
import com.ixtevo.v1.mcore.data.remote.model.MObjectResponse
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.client.FRequestDTO
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * requiredParameters, getLatitude, getLongitude and secureRemote all come from MRemoteRepository.
 */
class LDRequestsRepository : MRemoteRepository() {

    /**
     * Built from secureRemote on first access and reused for every later call on this instance.
     */
    private val service by lazy { secureRemote.createService(LDEndPoints::class.java) }

    /**
     * Returns the adviser's requests; a SUCCESS body with no data list yields an empty Success
     * rather than a Failure.
     */
    suspend fun getRequestAdviser(location: Location?): MDataListResult<FRequest> =
        withContext(Dispatchers.IO) {
            // The try wraps the whole call, so network errors, and a body that fails the cast to
            // MDataResponse, come back as Failure(e).
            try {
                // Parameter
                val params = requiredParameters()
                params["lat"] = getLatitude(location)
                params["long"] = getLongitude(location)
                // Connection API
                val request = service.getRequestAdviser(params)
                // Both checks must pass; a successful response with another code, such as 204,
                // skips the status check and falls through to the generic MRemoteException.
                if (request.isSuccessful) {
                    if (request.code() == 200) {
                        // A null body makes data?.status null, which matches neither known code
                        // and lands in the else branch with a null message.
                        val data = request.body() as MDataResponse<FRequestDTO>?
                        when (data?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                val requests = data.data?.map { requestDto -> requestDto.toRequest() } ?: emptyList()
                                return@withContext MDataListResult.Success(requests)
                            }
                            // Kept separate so callers can tell an expired session from other
                            // server-side rejections.
                            MResponseStatus.TOKEN_EXPIRED.code -> return@withContext MDataListResult.Failure(
                                MTokenRemoteException(data.message)
                            )
                            else -> return@withContext MDataListResult.Failure(
                                Exception(data?.message)
                            )
                        }
                    }
                }
                // Reached for any non-successful HTTP response or a successful one whose code is
                // not 200.
                return@withContext MDataListResult.Failure(MRemoteException())
            } catch (e: Exception) {
                return@withContext MDataListResult.Failure(e)
            }
        }

    /**
     * Same flow as getRequestAdviser, narrowed to one customer by sending clientId as idcustomer.
     */
    suspend fun getRequestClient(clientId: Int, location: Location?): MDataListResult<FRequest> =
        withContext(Dispatchers.IO) {
            try {
                // Parameter
                val params = requiredParameters()
                params["idcustomer"] = clientId
                params["lat"] = getLatitude(location)
                params["long"] = getLongitude(location)
                // Connection API
                val request = service.getRequestClient(params)
                if (request.isSuccessful) {
                    if (request.code() == 200) {
                        val data = request.body() as MDataResponse<FRequestDTO>?
                        when (data?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                val requests = data.data?.map { requestDto -> requestDto.toRequest() } ?: emptyList()
                                return@withContext MDataListResult.Success(requests)
                            }
                            MResponseStatus.TOKEN_EXPIRED.code -> return@withContext MDataListResult.Failure(
                                MTokenRemoteException(data.message)
                            )
                            else -> return@withContext MDataListResult.Failure(
                                Exception(data?.message)
                            )
                        }
                    }
                }
                return@withContext MDataListResult.Failure(MRemoteException())
            } catch (e: Exception) {
                return@withContext MDataListResult.Failure(e)
            }
        }

    /**
     * Fetches a single request; the body is read as an MObjectResponse rather than a list
     * response.
     */
    suspend fun getRequestDetail(requestId: Int, location: Location?): MDataResult<FRequest> =
        withContext(Dispatchers.IO) {
            try {
                // Parameter
                val params = requiredParameters()
                params["idrequest"] = requestId
                params["lat"] = getLatitude(location)
                params["long"] = getLongitude(location)
                // Connection API
                val service = service.getRequestDetail(params)
                if (service.isSuccessful) {
                    if (service.code() == 200) {
                        val data = service.body() as MObjectResponse<FRequestDTO>?
                        when (data?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                // A SUCCESS body with null data yields an empty FRequest() instead
                                // of a Failure, so callers cannot tell a missing record from a
                                // real one by the result type alone.
                                val request = (data.data as FRequestDTO?)?.toRequest() ?: FRequest()
                                return@withContext MDataResult.Success(request)
                            }
                            MResponseStatus.TOKEN_EXPIRED.code -> return@withContext MDataResult.Failure(
                                MTokenRemoteException(data.message)
                            )
                            else -> return@withContext MDataResult.Failure(
                                Exception(data?.message)
                            )
                        }
                    }
                }
                return@withContext MDataResult.Failure(MRemoteException())
            } catch (e: Exception) {
                return@withContext MDataResult.Failure(e)
            }
        }

    /**
     * Submits a request with customer fields and attachments; on success the returned string is
     * the server's message.
     */
    suspend fun sendRequest(
        estimateId: Int,
        planId: Int,
        typeRequest: Int,
        client: FClient,
        adjunct: LDDataParameter,
        location: Location?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            // Parameter
            val params = requiredParameters()
            params["idestimate"] = estimateId // ID ESTIMATE
            params["idplan"] = planId         // ID PLAN
            params["type"] = typeRequest      // REQUEST = TIPO DE SOLICITUD

            // Customer fields are sent one by one from the FClient, not as a nested object.
            params["idcustomer"] = client.id                // IDCUSTOMER
            params["namecustomer"] = client.name            // NAMECUSTOMER
            params["lastnamecustomer"] = client.lastName    // LASTNAMECUSTOMER
            params["phonecustomer"] = client.phone          // PHONECUSTOMER
            params["emailcustomer"] = client.email          // EMAILCUSTOMER
            params["addresscustomer"] = client.address      // ADDRESSCUSTOMER
            params["dnicustomer"] = client.dni              // DNICUSTOMER

            val parameterFile = getParameterFile(adjunct)
            // Sent as a list of maps, one per entry in adjunct.parameterfile, in the same order.
            params["dataattached"] = parameterFile      // DATAATTACHED

            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)
            // Connection API
            val request = service.sendRequest(params)
            if (request.isSuccessful) {
                if (request.code() == 200) {
                    val data = request.body() as MObjectResponse<String>?
                    when (data?.status) {
                        // The server message becomes the success value, with null turned into an
                        // empty string.
                        MResponseStatus.SUCCESS.code -> return@withContext MDataResult.Success(
                            data.message ?: ""
                        )
                        MResponseStatus.TOKEN_EXPIRED.code -> return@withContext MDataResult.Failure(
                            MTokenRemoteException(data.message)
                        )
                        else -> return@withContext MDataResult.Failure(
                            Exception(data?.message)
                        )
                    }
                }
            }
            return@withContext MDataResult.Failure(MRemoteException())
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }
    }

    /**
     * Example: two entries in adjunct.parameterfile give a two-element list, each map holding the
     * parameter's name, type, label, required flag and a parametervalue map; an empty
     * parameterfile gives an empty list.
     */
    private fun getParameterFile(adjunct: LDDataParameter): List<HashMap<String, Any?>> {
        val params = ArrayList<HashMap<String, Any?>>()
        adjunct.parameterfile.forEach { param ->
            val parameterFile = HashMap<String, Any?>()
            parameterFile["parametername"] = param.paramter.name
            parameterFile["parametertype"] = param.paramter.type
            parameterFile["parameterlabel"] = param.paramter.label
            parameterFile["parameterrequired"] = param.paramter.required
            val dataFile = param.file.getDataFile()
            parameterFile["parametervalue"] = dataFile
            params.add(parameterFile)
        }
        return params
    }

    /**
     * A null file still produces a map with both keys set to empty strings, so every
     * parametervalue has the same shape.
     */
    private fun File?.getDataFile(): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (this != null) {
            // The map is filled inside the callback, so the keys are present only if getFileDecode
            // invokes it before returning.
            this.getFileDecode { result ->
                params["filename"] = name
                params["base64"] = result
            }
        } else {
            params["filename"] = ""
            params["base64"] = ""
        }
        return params
    }

    /**
     * Chooses the encoding by extension: PDFs are Base64-encoded as raw file content, and any
     * other file is decoded as an image and its bitmap encoded.
     */
    private fun File.getFileDecode(dataDecode: (String) -> Unit) {
        val name = this.name
        name.getNameExtDoc { _, ext ->
            // Es pdf o imagen
            if (ext.equals("pdf", ignoreCase = true)) {
                dataDecode(this.mEncodeBase64())
            } else {
                // Every non-PDF extension is read as a bitmap from the file's absolute path.
                val bitmap = BitmapFactory.decodeFile(this.absolutePath)
                dataDecode(bitmap.mEncodeBase64())
            }
        }
    }
}
