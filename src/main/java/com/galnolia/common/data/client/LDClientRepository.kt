/*
 * Wraps the client endpoints of LDEndPoints in suspend calls that run on Dispatchers.IO and report
 * through MDataResult or MDataListResult instead of throwing. Most calls start from the map
 * returned by requiredParameters() and add latitude and longitude from the optional Location. Each
 * call sends its request through a service created lazily from secureRemote. Each then checks the
 * response in a fixed order: a thrown exception, an unsuccessful HTTP response, any code other
 * than 200, and finally the status field of the body. updateClient can also save the edited client
 * to preferences once the server accepts it, and sendDiffusion turns attached files into base64
 * maps before sending.
 */
package com.galnolia.common.data.client

import android.graphics.BitmapFactory
import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.getNameExtDoc
import com.ixtevo.v1.mcore.data.remote.mEncodeBase64
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import com.galnolia.common.data.enums.KeyPreferencesEnum
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses secureRemote, preferences, requiredParameters, getLatitude and getLongitude from
 * MRemoteRepository, and keeps no state of its own apart from the lazy service.
 */
class LDClientRepository : MRemoteRepository() {

    /**
     * Built on first access, so the first repository call pays for createService inside its IO
     * context, and later calls reuse the same instance.
     */
    private val service: LDEndPoints by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    /**
     * Creates a client. source and gender are sent as decimal text, so 3 becomes "3", and on
     * success the result is the server message, or an empty string when the body has none.
     */
    suspend fun addClient(
        name: String,
        lastName: String,
        phone: String,
        email: String,
        source: Int,
        gender: Int,
        dateBirth: String,
        location: Location?
    ) = withContext(Dispatchers.IO) {
        // Any exception while building the map or making the call becomes a Failure carrying that
        // exception, and nothing after this block runs.
        val response = try {

            val params = requiredParameters()
            params["namecustomer"] = name
            params["lastnamecustomer"] = lastName
            params["phonecustomer"] = phone
            params["emailcustomer"] = email
            params["source"] = source.toString()
            params["gender"] = gender.toString()
            params["birthdate"] = dateBirth
            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)

            service.addClient(params)
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }

        when {
            // A non-successful response is reported as a bare MRemoteException, so its code and
            // error body are not passed on to the caller.
            response.isSuccessful.not() -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }

            (response.code() != 200) -> {
                // Reached for a successful code other than 200, for example 204, which is treated
                // the same as an HTTP error.
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }

        // The body status is read only after the HTTP checks pass. TOKEN_EXPIRED gives
        // MTokenRemoteException so callers can tell an expired session from other failures.
        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            return@withContext MDataResult.Success(response.body()?.message.orEmpty())
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        // Any other status, including a missing body, ends as a plain Exception whose message is
        // the server message and may be null.
        return@withContext MDataResult.Failure(Exception(response.body()?.message))
    }

    /**
     * Lists the clients. A SUCCESS whose data is null yields an empty list rather than a failure,
     * and each DTO is converted with toClient in the order the server sent it.
     */
    suspend fun getClient(location: Location?) =
        withContext(Dispatchers.IO) {
            val response = try {
                val params = requiredParameters()
                params["lat"] = getLatitude(location)
                params["long"] = getLongitude(location)
                service.getClient(params)
            } catch (e: Exception) {
                return@withContext MDataListResult.Failure(e)
            }

            when {
                response.isSuccessful.not() -> {
                    return@withContext MDataListResult.Failure(MRemoteException())
                }

                response.code() != 200 -> {
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
            }

            if (response.body()?.status == MResponseStatus.SUCCESS.code) {
                val clientDTOs = response.body()?.data ?: emptyList()
                return@withContext MDataListResult.Success(clientDTOs.map { it.toClient() })
            } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                return@withContext MDataListResult.Failure(
                    MTokenRemoteException(
                        response.body()?.message
                    )
                )
            }
            return@withContext MDataListResult.Failure(Exception(response.body()?.message))
        }

    suspend fun getClientDetail(
        clientId: Int,
        location: Location?
    ) = withContext(Dispatchers.IO) {
        val response = try {
            val params = requiredParameters()
            // The id is sent as text, so 42 becomes "42".
            params["idcustomer"] = clientId.toString()
            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)

            service.getClientDetail(params)
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }

        when {
            response.isSuccessful.not() -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }

            response.code() != 200 -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }

        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            // A SUCCESS without data still succeeds, carrying a default-constructed FClientDetail
            // instead of failing.
            val clientDetail = response.body()?.data?.toClientDetail() ?: FClientDetail()
            return@withContext MDataResult.Success(clientDetail)
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        return@withContext MDataResult.Failure(Exception(response.body()?.message))
    }

    /**
     * Deletes by id with the same checks as addClient, and the success value is the server
     * message.
     */
    suspend fun deleteClient(
        clientId: Int,
        location: Location?
    ) = withContext(Dispatchers.IO) {
        val response = try {
            val params = requiredParameters()
            params["idcustomer"] = clientId.toString()
            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)

            service.deleteClient(params)
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }

        when {
            response.isSuccessful.not() -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }

            response.code() != 200 -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }

        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            return@withContext MDataResult.Success(response.body()?.message.orEmpty())
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        return@withContext MDataResult.Failure(Exception(response.body()?.message))
    }

    /**
     * Sends the same fields as addClient plus idcustomer. sourceName is never sent to the server
     * and is only used when saveDataClient stores the client locally.
     */
    suspend fun updateClient(
        clientId: Int,
        name: String,
        lastName: String,
        phone: String,
        email: String,
        source: Int,
        sourceName: String,
        gender: Int,
        dateBirth: String,
        location: Location?,
        // FLAG: Indicador para que cuando se grabe el cliente se mapee en la memoria y se guarde los datos del cliente
        saveDataClient: Boolean = false
    ) = withContext(Dispatchers.IO) {
        val response = try {

            val params = requiredParameters()
            params["idcustomer"] = clientId.toString()
            params["namecustomer"] = name
            params["lastnamecustomer"] = lastName
            params["phonecustomer"] = phone
            params["emailcustomer"] = email
            params["source"] = source.toString()
            params["gender"] = gender.toString()
            params["birthdate"] = dateBirth
            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)

            service.updateClient(params)
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }

        when {
            response.isSuccessful.not() -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }

            response.code() != 200 -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }

        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            if(saveDataClient){
                // The client is written to preferences only after the server accepts the update.
                // descriptiongender and dateregister are stored blank and isProfilePercent false,
                // whatever the server holds.
                try {
                    // dni and address are stored empty and state false, because this method
                    // receives no values for them.
                    FClient(
                        id = clientId,
                        name = name,
                        lastName = lastName,
                        phone = phone,
                        email = email,
                        dateBirth = dateBirth,
                        dni = "",
                        gender = gender,
                        source = source,
                        sourceName = sourceName,
                        address = "",
                        state = false
                    ).also {
                        // If this save throws, the catch below returns it as a Failure.
                        preferences.saveDynamicProperty(KeyPreferencesEnum.DATA_CLIENT.key, it)
                    }
                } catch (e: Exception) {
                    // A failed save turns the whole call into a Failure even though the server
                    // already accepted the update, so a caller that retries sends the update
                    // again.
                    return@withContext MDataResult.Failure(e)
                }
            }
            // Success is returned only after the optional save has finished.
            return@withContext MDataResult.Success(response.body()?.message.orEmpty())
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        return@withContext MDataResult.Failure(Exception(response.body()?.message))
    }

    /**
     * Sends one title and message to several customers. idcustomers and files go into the map as a
     * list object and a list of maps, not strings, so the map from requiredParameters must accept
     * such values.
     */
    suspend fun sendDiffusion(
        objDiffusion: FMyClientSelected,
        location: Location?
    ) = withContext(Dispatchers.IO) {
        val response = try {
            val params = requiredParameters()
            params["title"] = objDiffusion.title
            params["message"] = objDiffusion.message
            params["idcustomers"] = objDiffusion.idCustomerList
            // Files are encoded here, before the request and inside the IO context, and an
            // exception from reading or encoding them is caught below as a Failure.
            params["files"] = getDiccionaryFiles(objDiffusion.files)
            params["lat"] = getLatitude(location)
            params["long"] = getLongitude(location)

            service.sendDiffusion(params)
        } catch (e: Exception) {
            return@withContext MDataResult.Failure(e)
        }

        when {
            response.isSuccessful.not() -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }

            response.code() != 200 -> {
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }

        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            return@withContext MDataResult.Success(response.body()?.message.orEmpty())
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        return@withContext MDataResult.Failure(Exception(response.body()?.message))
    }

    /**
     * Returns one map per input file, in input order, each holding filename and base64, and an
     * empty input gives an empty list. If getFileDecode never invokes its callback for a file,
     * that file still adds an empty map.
     */
    private fun getDiccionaryFiles(listFile: List<File>): List<HashMap<String, Any>> {
        val lisOfDicFiles = arrayListOf<HashMap<String, Any>>()
        for (file in listFile) {
            val dicFile: HashMap<String, Any> = hashMapOf()
            getFileDecode(file) { data ->
                with(dicFile) {
                    put("filename", file.name)
                    put("base64", data)
                }
            }
            lisOfDicFiles.add(dicFile)
        }
        return lisOfDicFiles
    }

    // PDFs are encoded as they are; any other file is decoded as a bitmap before encoding
    private fun getFileDecode(file: File, dataDecode: (data: String) -> Unit) {
        // The comparison ignores case, so "scan.PDF" takes the PDF branch while "photo.jpg" is
        // decoded through BitmapFactory first.
        file.name.getNameExtDoc { _, doc ->
            if (doc.equals("pdf", true)) {
                dataDecode(file.mEncodeBase64())
            } else {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                dataDecode(bitmap.mEncodeBase64())
            }
        }
    }

    /**
     * Fetches the source list. Unlike the other calls it sends no required parameters and no
     * location, and a SUCCESS with null data yields an empty list, otherwise each DTO is mapped
     * with toSource.
     */
    suspend fun getSource() = withContext(Dispatchers.IO) {
        val response = try {
            service.getSource()
        } catch (e: Exception) {
            return@withContext MDataListResult.Failure(e)
        }

        when {
            response.isSuccessful.not() -> {
                return@withContext MDataListResult.Failure(MRemoteException())
            }

            response.code() != 200 -> {
                return@withContext MDataListResult.Failure(MRemoteException())
            }
        }

        if (response.body()?.status == MResponseStatus.SUCCESS.code) {
            val sourceDTOs = response.body()?.data ?: emptyList()
            return@withContext MDataListResult.Success(sourceDTOs.map { it.toSource() })
        } else if (response.body()?.status == MResponseStatus.TOKEN_EXPIRED.code) {
            return@withContext MDataListResult.Failure(MTokenRemoteException(response.body()?.message))
        }
        return@withContext MDataListResult.Failure(Exception(response.body()?.message))
    }
}
