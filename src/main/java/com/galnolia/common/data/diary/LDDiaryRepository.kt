/*
 * Wraps six meeting requests to a remote service in coroutine calls that run on the IO dispatcher
 * and return result objects instead of throwing. Each method builds a parameter map from
 * requiredParameters() plus its own fields and the latitude/longitude taken from an optional
 * Location, then sends it through one lazily built service. Each reads the response the same way:
 * a successful HTTP 200 whose body status is SUCCESS gives Success, TOKEN_EXPIRED gives a token
 * failure, and any other status gives a plain Exception holding the server message. Non-200 or
 * unsuccessful responses give MRemoteException. Exceptions are caught and returned as Failure, and
 * every method except getMeeting maps CancellationException to MCancellationException.
 */
package com.galnolia.common.data.diary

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
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own besides the service, so the methods can be called in any order and
 * from several coroutines at once.
 */
class LDDiaryRepository : MRemoteRepository() {

    /**
     * Built from secureRemote on first access and then reused by every method, so no service
     * object is created until a request is made.
     */
    private val service by lazy { secureRemote.createService(LDEndPoints::class.java) }

    /**
     * Returns the meeting list. A SUCCESS body whose data is null gives Success with an empty list
     * rather than a failure.
     */
    suspend fun getMeeting(location: Location?): MDataListResult<FMeeting> = withContext(Dispatchers.IO) {
        try {

            // The location may be null. It is passed straight to getLatitude and getLongitude,
            // which decide what is sent for "lat" and "long".
            val param = requiredParameters().apply {
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.getMeeting(param)

            // Being successful is not enough on its own: a successful response with a code other
            // than 200, such as 204, still falls to the MRemoteException branch below.
            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            // If the body is null, body?.status is null and matches neither code,
                            // so the else branch returns an Exception with a null message.
                            val body = response.body() as MDataResponse<FMeetingDTO>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // Each DTO is converted with toMeeting(), keeping the server's
                                    // order.
                                    val data = body.data?.map { it.toMeeting() } ?: emptyList()
                                    MDataListResult.Success(data)
                                }
                                // Expired tokens get their own exception type, so callers can tell
                                // them apart from other server-side failures by checking the
                                // Failure's exception.
                                MResponseStatus.TOKEN_EXPIRED.code -> MDataListResult.Failure(
                                    MTokenRemoteException(body.message)
                                )
                                else -> MDataListResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataListResult.Failure(MRemoteException())
                    }
                }
                else -> MDataListResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            // Any exception, including a CancellationException, is returned unchanged as
            // Failure(e). Unlike the other methods, nothing is printed or remapped here.
            MDataListResult.Failure(e)
        }
    }

    /**
     * Creates a meeting. On success the result is the server's message text, or "" when the
     * message is null. The response data field is not read.
     */
    suspend fun addMeeting(
        typeMeeting: Int,
        clientId: Int,
        dateStart: String?,
        address: String?,
        url: String?,
        notes: String?,
        location: Location?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            // Missing text fields are sent as empty strings.
            val param = requiredParameters().apply {
                put("typeappointment", typeMeeting)
                put("idcustomer", clientId)
                put("startdate", dateStart.orEmpty())
                put("address", address.orEmpty())
                put("url", url.orEmpty())
                put("notes", notes.orEmpty())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.addMeeting(param)

            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            // The String type argument only shapes the cast. Only status and
                            // message are used from this body.
                            val body = response.body() as MObjectResponse<String>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    MDataResult.Success(body.message ?: "")
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    MDataResult.Failure(MTokenRemoteException(body.message))
                                }
                                else -> MDataResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            // Prints the stack trace before mapping, so every failure caught here is logged,
            // cancellations included.
            e.printStackTrace()
            // On the JVM, kotlinx coroutine cancellation throws this same java.util.concurrent
            // type. A cancelled call is therefore returned as Failure(MCancellationException())
            // instead of being rethrown.
            when (e) {
                is CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }

    /**
     * Fetches one meeting by id. A Success result never holds null: a missing detail is replaced
     * by a default FMeetingDetail.
     */
    suspend fun getDetailMeeting(
        meetingId: Long,
        location: Location?
    ): MDataResult<FMeetingDetail> = withContext(Dispatchers.IO) {
        try {

            val param = requiredParameters().apply {
                // The id is sent under "idappointment", the same key used by update, delete and
                // complete.
                put("idappointment", meetingId)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.getDetailMeeting(param)

            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            // The data type is nullable here, unlike the list call, because the
                            // detail object itself may be absent in a SUCCESS body.
                            val body = response.body() as MObjectResponse<FMeetingDetailDTO?>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // Example: {status: SUCCESS, data: null} gives
                                    // Success(FMeetingDetail()), while a present DTO is converted
                                    // by toMeetingDetail().
                                    val data = body.data?.toMeetingDetail() ?: FMeetingDetail()
                                    MDataResult.Success(data)
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(
                                    MTokenRemoteException(body.message)
                                )
                                else -> MDataResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }

    /**
     * Sends the same fields as addMeeting plus meetingId, to choose which meeting to change. Null
     * text fields are again sent as empty strings, so a null clears a field rather than leaving it
     * unchanged on the server side.
     */
    suspend fun updateMeeting(
        meetingId: Long,
        typeMeeting: Int,
        clientId: Int,
        dateStart: String?,
        address: String?,
        url: String?,
        notes: String?,
        location: Location?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            // The map's key set is the add map plus "idappointment". Any key renamed here must
            // match what the endpoint expects.
            val param = requiredParameters().apply {
                put("idappointment", meetingId)
                put("typeappointment", typeMeeting)
                put("idcustomer", clientId)
                put("startdate", dateStart.orEmpty())
                put("address", address.orEmpty())
                put("url", url.orEmpty())
                put("notes", notes.orEmpty())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.updateMeeting(param)

            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            val body = response.body() as MObjectResponse<String>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // As in addMeeting, only the message is returned. A null
                                    // message becomes "" so the Success value is never null.
                                    MDataResult.Success(body.message ?: "")
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    MDataResult.Failure(MTokenRemoteException(body.message))
                                }
                                else -> MDataResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }

    /**
     * Deletes one meeting by id. It sends only the id and location, and returns the server message
     * the same way the other String calls do.
     */
    suspend fun deleteMeeting(
        meetingId: Long,
        location: Location?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            val param = requiredParameters().apply {
                put("idappointment", meetingId)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            // The parameter map is sent once. A failure from this call or from the body cast is
            // handled by the catch below.
            val response = service.deleteMeeting(param)

            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            val body = response.body() as MObjectResponse<String>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // A SUCCESS status is the only path to Success. A 200 response
                                    // with any other status code becomes a Failure carrying the
                                    // server message.
                                    MDataResult.Success(body.message ?: "")
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    MDataResult.Failure(MTokenRemoteException(body.message))
                                }
                                else -> MDataResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }

    /**
     * Marks one meeting as completed, using the same parameters and result mapping as
     * deleteMeeting. Only the endpoint called differs.
     */
    suspend fun setCompleteMeeting(
        meetingId: Long,
        location: Location?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            val param = requiredParameters().apply {
                put("idappointment", meetingId)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            // Sends the request through the shared service built on first use.
            val response = service.setCompleteMeeting(param)

            when {
                response.isSuccessful -> {
                    when (response.code()) {
                        200 -> {
                            val body = response.body() as MObjectResponse<String>?
                            when (body?.status) {
                                MResponseStatus.SUCCESS.code -> {
                                    // The returned text is whatever message the server sends for
                                    // the completion, with null mapped to "".
                                    MDataResult.Success(body.message ?: "")
                                }
                                MResponseStatus.TOKEN_EXPIRED.code -> {
                                    MDataResult.Failure(MTokenRemoteException(body.message))
                                }
                                else -> MDataResult.Failure(Exception(body?.message))
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else -> MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            // Logs, then maps cancellation exactly as the other single-result methods do, so
            // callers see the same failure types from every call except getMeeting.
            e.printStackTrace()
            when (e) {
                is CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }
}
