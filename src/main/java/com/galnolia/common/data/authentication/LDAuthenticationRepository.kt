/*
 * Runs the authentication requests (login, loading the user profile, requesting a code, validating
 * it and setting a new password) and turns each reply into an MDataResult. Each public method
 * starts from requiredParameters(), adds its own values and the coordinates from
 * getLatitude/getLongitude, then calls the matching LDEndPoints method. getAccessToken chains into
 * getUser with the token it receives, and writes the session and token to preferences only when
 * both calls succeed. Public methods switch to Dispatchers.IO and catch exceptions themselves;
 * getUser does neither, so it depends on its caller's context and try block.
 */
package com.galnolia.common.data.authentication

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDAuthenticationRepository : MRemoteRepository() {

    /**
     * Built on first use from the inherited remote, so constructing the repository makes no
     * service.
     */
    private val service: LDEndPoints by lazy {
        remote.createService(LDEndPoints::class.java)
    }

    suspend fun getAccessToken(
        dni: String,
        password: String,
        deviceId: String,
        location: Location?
    ): MDataResult<String> {
        // The value of the withContext block is the method's result, so both the
        // return@withContext branches and the trailing expressions in the other branches produce
        // it.
        return withContext(Dispatchers.IO) {
            val params = this@LDAuthenticationRepository.requiredParameters()
            params["dni"] = dni
            params["password"] = password
            params["iddevice"] = deviceId
            params["lat"] = this@LDAuthenticationRepository.getLatitude(location)
            params["long"] = this@LDAuthenticationRepository.getLongitude(location)
            try {
                val response = service.getAccessToken(params)
                // Three checks apply in order: an HTTP success, then exactly 200 (a 201 or 204
                // still fails with MRemoteException), then a body status equal to the SUCCESS
                // code. A null body fails the status comparison and yields a Failure whose
                // exception message is null.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val mResponse = response.body()
                        if (mResponse?.status == MResponseStatus.SUCCESS.code) {
                            // A missing token becomes an empty string, and getUser is still called
                            // with it.
                            val token = response.body()?.data?.token ?: ""
                            // Runs inside this withContext and try, so exceptions thrown by
                            // getUser are caught below and returned as a Failure.
                            val userResult = getUser(
                                token, location
                            )
                            return@withContext when (userResult) {
                                is MDataResult.Success<*> -> {
                                    // The session is stored only once the user profile was loaded
                                    val user = (userResult.data as FAdviserDTO).toFAdviser()
                                    // The session is written before the token. On the Failure
                                    // branch, getUser's exception is passed on and nothing is
                                    // stored.
                                    preferences.saveSession(user)
                                    preferences.saveToken(token)

                                    MDataResult.Success(token)
                                }
                                is MDataResult.Failure -> {
                                    MDataResult.Failure(userResult.e)
                                }
                            }
                        } else {
                            return@withContext MDataResult.Failure(Exception(mResponse?.message))
                        }
                    } else {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                } else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            } catch (e: Exception) {
                // Any Exception from the request, the cast or the preference writes is returned as
                // a Failure instead of being thrown.
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * There is no dispatcher switch or try/catch here, so network exceptions reach the caller.
     * getAccessToken supplies both.
     */
    internal suspend fun getUser(
        token: String,
        location: Location?
    ): MDataResult<FAdviserDTO> {
        val params = this@LDAuthenticationRepository.requiredParameters()
        params["lat"] = this@LDAuthenticationRepository.getLatitude(location)
        params["long"] = this@LDAuthenticationRepository.getLongitude(location)
        val response =
            service.getUser("Bearer $token", params)
        if (response.isSuccessful) {
            val code = response.code()
            return if (code == 200) {
                if (response.body()?.status == MResponseStatus.SUCCESS.code) {
                    // A successful status with null data still yields Success, carrying a default
                    // FAdviserDTO() instead of a Failure.
                    MDataResult.Success(response.body()?.data as FAdviserDTO? ?: FAdviserDTO())
                } else {
                    MDataResult.Failure(Exception(response.body()?.message))
                }
            } else {
                MDataResult.Failure(MRemoteException())
            }
        } else {
            return MDataResult.Failure(MRemoteException())
        }
    }

    /**
     * On success this returns the server's message text, or "" if it is null, rather than any data
     * payload.
     */
    suspend fun generateCode(
        dni: String,
        location: Location?
    ): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            val params = this@LDAuthenticationRepository.requiredParameters()
            params["dni"] = dni
            params["lat"] = this@LDAuthenticationRepository.getLatitude(location)
            params["long"] = this@LDAuthenticationRepository.getLongitude(location)
            try {
                val response = service.generateCode(params)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val mResponse = response.body()
                        if (mResponse?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(
                                mResponse.message ?: ""
                            )
                        } else {
                            // A non-success status keeps the server's message in the exception,
                            // while the HTTP-level failures below use a bare MRemoteException.
                            MDataResult.Failure(Exception(mResponse?.message))
                        }
                    } else {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                } else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            } catch (e: java.lang.Exception) {
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Uses the same checks and result mapping as generateCode. The result on success is the server
     * message.
     */
    suspend fun validateCode(
        dni: String,
        code: String,
        location: Location?
    ): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            val params = this@LDAuthenticationRepository.requiredParameters()
            params["dni"] = dni
            params["code"] = code
            // The password key is always sent here as an empty string; only updatePassword sends a
            // real value.
            params["password"] = ""
            params["lat"] = this@LDAuthenticationRepository.getLatitude(location)
            params["long"] = this@LDAuthenticationRepository.getLongitude(location)
            try {
                val response = service.validateCode(params)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val mResponse = response.body()
                        if (mResponse?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(
                                mResponse.message ?: ""
                            )
                        } else {
                            MDataResult.Failure(Exception(mResponse?.message))
                        }
                    } else {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                } else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Sends dni, code and the new password together. The response checks match those in
     * generateCode.
     */
    suspend fun updatePassword(
        dni: String,
        code: String,
        password: String,
        location: Location?
    ): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            val params = this@LDAuthenticationRepository.requiredParameters()
            params["dni"] = dni
            params["code"] = code
            params["password"] = password
            params["lat"] = this@LDAuthenticationRepository.getLatitude(location)
            params["long"] = this@LDAuthenticationRepository.getLongitude(location)
            try {
                val response = service.updatePassword(params)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val mResponse = response.body()
                        if (mResponse?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(
                                mResponse.message ?: ""
                            )
                        } else {
                            MDataResult.Failure(Exception(mResponse?.message))
                        }
                    } else {
                        // A 2xx code other than 200 and a non-2xx response are both reported as
                        // MRemoteException, so the caller cannot tell them apart.
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                } else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            } catch (e: Exception) {
                // Exceptions from building parameters or from the call itself end up here as a
                // Failure.
                MDataResult.Failure(e)
            }
        }
    }
}
