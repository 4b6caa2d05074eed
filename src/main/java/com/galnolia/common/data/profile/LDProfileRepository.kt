/*
 * Runs three profile operations (logout, password change and photo upload) against the remote
 * endpoints and reports each outcome as an MDataResult instead of throwing. Each public suspend
 * function switches to Dispatchers.IO, builds parameters from requiredParameters(), the session's
 * dni and the location's coordinates, and calls the service. Responses map the same way: HTTP 200
 * with SUCCESS gives Success with the body message, TOKEN_EXPIRED gives MTokenRemoteException,
 * other statuses give a plain Exception, and non-200 or unsuccessful responses give
 * MRemoteException. After a successful upload, updatePhoto also refetches the user through getUser
 * and saves it to preferences.
 */
package com.galnolia.common.data.profile

import android.graphics.BitmapFactory
import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.ixtevo.v1.mcore.data.remote.mEncodeBase64
import com.galnolia.common.data.LDEndPoints
import com.galnolia.common.data.authentication.FAdviserDTO
import java.io.File
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDProfileRepository: MRemoteRepository(){

    /**
     * Built on first access from secureRemote and then reused for every call on this repository
     * instance.
     */
    private val service: LDEndPoints by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    suspend fun logout(): MDataResult<String>{
        // The try encloses withContext, so exceptions thrown on the IO thread, such as network
        // errors, come back as Failure.
        try {

            return withContext(Dispatchers.IO){
                val response = service.logout()
                if (response.isSuccessful){
                    // A successful response with a 2xx code other than 200, for example 204, still
                    // ends as MRemoteException.
                    when(response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val body = response.body()
                            val status = body?.status
                            when(status) {
                                MResponseStatus.SUCCESS.code -> {
                                    return@withContext MDataResult.Success(body!!.message.orEmpty())
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    return@withContext MDataResult.Failure(MTokenRemoteException(body!!.message))
                                }
                                else -> {

                                    // body?.message may be null, which gives an Exception with no
                                    // message.
                                    return@withContext MDataResult.Failure(Exception(body?.message))
                                }
                            }

                        }
                        else -> {
                            return@withContext MDataResult.Failure(MRemoteException())

                        }
                    }
                }else{

                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
        }catch (e: Exception){
            return MDataResult.Failure(e)

        }
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String, location: Location?): MDataResult<String>{
        return withContext(Dispatchers.IO){
            // These parameter steps run before the try, so an exception raised here reaches the
            // caller instead of becoming a Failure.
            val parameters = requiredParameters()
            // With no current session, the null dni turns into the string "null" through
            // toString().
            parameters["dni"] = currentSession()?.dni.toString()
            parameters["password"] = oldPassword
            parameters["newpassword"] = newPassword
            parameters["lat"] = getLatitude(location)
            parameters["long"] = getLongitude(location)
            try {
                val response = service.updatePasswordUser(parameters)
                if (response.isSuccessful){
                    when(response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val body = response.body()
                            val status = body?.status
                            when(status) {
                                MResponseStatus.SUCCESS.code -> {
                                    return@withContext MDataResult.Success(body!!.message.orEmpty())
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    return@withContext MDataResult.Failure(MTokenRemoteException(body!!.message))
                                }
                                else -> {
                                    return@withContext MDataResult.Failure(Exception(body?.message))
                                }
                            }

                        }
                        else -> {
                            return@withContext MDataResult.Failure(MRemoteException())

                        }
                    }
                }else{

                    return@withContext MDataResult.Failure(MRemoteException())
                }

            }catch (e: Exception){
                return@withContext MDataResult.Failure(e)

            }
        }
    }

    suspend fun updatePhoto(file: File, location: Location?): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            parameters["dni"] = currentSession()?.dni.toString()
            parameters["lat"] = getLatitude(location)
            parameters["long"] = getLongitude(location)
            // The image is sent as a nested map of filename and Base64 content built by
            // getDataFile, and that map is also built outside the try.
            parameters["image"] = getDataFile(file)

            try {
                val response = service.updatePhoto(parameters)
                if (response.isSuccessful) {
                    when(response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val body = response.body()
                            val status = body?.status
                            when(status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // Reload the user so the stored session reflects the new photo
                                    return@withContext when(val userResponse = getUser(location)) {
                                        is MDataResult.Success -> {
                                            // The session is replaced only once the refetched user
                                            // is available, converted through toFAdviser().
                                            preferences.saveSession(userResponse.data.toFAdviser())
                                            MDataResult.Success(body!!.message.orEmpty())
                                        }
                                        is MDataResult.Failure -> {
                                            MDataResult.Failure(userResponse.e)
                                        }
                                    }

                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    return@withContext MDataResult.Failure(MTokenRemoteException(body!!.message))

                                }
                                else -> {
                                    return@withContext MDataResult.Failure(Exception(body?.message))

                                }
                            }

                        }
                        else -> {
                            // Unlike the earlier branches, these results are the value of the when
                            // expression, which withContext then returns.
                            MDataResult.Failure(MRemoteException())

                        }
                    }
                } else {
                    MDataResult.Failure(MRemoteException())

                }
            } catch (e: Exception) {
                MDataResult.Failure(e)

            }
        }
    }

    /**
     * Produces the nested map that updatePhoto puts under the "image" key, pairing the file's name
     * with its encoded content.
     */
    private fun getDataFile(file: File): HashMap<String, String>{
        val data = HashMap<String, String>()
        data["filename"] = file.name
        data["base64"] = getFileDecode(file)
        return data
    }

    // Returns the image file's bitmap encoded as Base64
    private fun getFileDecode(file: File): String {
        val imageURI = file.absolutePath
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and decoding
        // loads the whole image into memory on the calling thread.
        val bitmap = BitmapFactory.decodeFile(imageURI)
        return bitmap.mEncodeBase64()
    }

    /**
     * Has no withContext or try of its own, so it runs on updatePhoto's IO context and its
     * exceptions reach updatePhoto's catch.
     */
    private suspend fun getUser(location: Location?): MDataResult<FAdviserDTO> {

        val parameters = requiredParameters()
        parameters["lat"] = getLatitude(location)
        parameters["long"] = getLongitude(location)

        val response = service.getUser(parameters)
        // TOKEN_EXPIRED is not told apart here, so that status becomes a plain Exception that
        // carries the body message.
        if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK){

            return if (response.body()?.status == MResponseStatus.SUCCESS.code){

                // A SUCCESS body with null data still counts as success and yields an empty
                // FAdviserDTO().
                MDataResult.Success(response.body()?.data ?: FAdviserDTO())

            }else{

                MDataResult.Failure(Exception(response.body()?.message))
            }
        }else{

            return MDataResult.Failure(MRemoteException())
        }
    }
}
