/*
 * Fetches news categories, news lists and single news details from an external endpoint, and posts
 * likes, each on the IO dispatcher. Each call builds a string parameter map from the current
 * session and the caller's location, calls an LDEndPoints method, and turns the response into an
 * MDataListResult or MDataResult. The list calls leave response checks to processDataResponse,
 * while the detail and like calls check the HTTP code and body status themselves. Any exception
 * thrown along the way becomes a Failure instead of propagating.
 */
package com.galnolia.common.data.new_

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.processDataResponse
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDNewExternalRepository(urlBase: String) : MRemoteRepository() {

    /**
     * Runs during construction, so urlExternal is set before the lazy service below is first built
     * from secureRemoteExternal.
     */
    init{
        urlExternal = urlBase
    }

    /**
     * Built once on first use and shared by every request method.
     */
    private val service: LDEndPoints by lazy {
        this.secureRemoteExternal.createService(LDEndPoints::class.java)
    }

    suspend fun getCategories(location: Location?): MDataListResult<FNewCategory> =
        withContext(Dispatchers.IO) {
            try {
                val basic = this@LDNewExternalRepository.requiredParameters()
                // With no session, the null value's toString() gives the text "null", so the key
                // is still sent rather than left out.
                basic["idbusiness"] =  currentSession()?.businessId.toString()
                basic["dni"] = currentSession()?.dni.toString()
                basic["lat"] = getLatitude(location)
                basic["long"] = getLongitude(location)

                val response = service.getCategoryExternal(basic)

                // Success lists are mapped element by element to domain categories, and failures
                // keep the exception that processDataResponse produced.
                when (val result = processDataResponse(response)) {
                    is MDataListResult.Success -> MDataListResult.Success(
                        result.data.map { it.toMNewCategory() }
                    )
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }

            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    suspend fun getNews(idCategory: Int, location: Location?): MDataListResult<FNew> =
        withContext(Dispatchers.IO) {
            try {
                val basic = this@LDNewExternalRepository.requiredParameters()
                basic["idbusiness"] =  currentSession()?.businessId.toString()
                // The plan id is always sent as the constant "1", whatever the session holds.
                basic["idplan"] = "1"
                basic["idnewscategory"] = idCategory.toString()
                basic["dni"] = currentSession()?.dni.toString()
                basic["lat"] = getLatitude(location)
                basic["long"] = getLongitude(location)

                val response = service.getNewsExternal(basic)

                when (val result = processDataResponse(response)) {
                    is MDataListResult.Success -> MDataListResult.Success(
                        result.data.map { it.toMNew() }
                    )
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }

            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    suspend fun getNewDetail(idNew: Int, location: Location?): MDataResult<FNew> =
        withContext(Dispatchers.IO) {
            try {
                val basic = this@LDNewExternalRepository.requiredParameters()
                basic["idbusiness"] =  currentSession()?.businessId.toString()
                basic["dni"] = currentSession()?.dni.toString()
                basic["idnews"] = idNew.toString()
                basic["lat"] = getLatitude(location)
                basic["long"] = getLongitude(location)

                val response = service.getNewDetailExternal(basic)

                // Only HTTP 200 with body status SUCCESS yields data; another 2xx code such as 204
                // passes isSuccessful but still ends in MRemoteException.
                if (response.isSuccessful) {
                    if (response.code() == 200) {

                        val data = response.body()
                        if (data?.status == MResponseStatus.SUCCESS.code) {

                            // A null payload gives an empty FNewDTO instead of a failure; a
                            // payload of another type throws ClassCastException, which the catch
                            // below turns into Failure.
                            val newDTO : FNewDTO = (data.data as FNewDTO?) ?: FNewDTO()

                            MDataResult.Success(newDTO.toMNew())

                        } else if (data?.status == MResponseStatus.TOKEN_EXPIRED.code) {

                            // An expired token gets its own exception type, so callers can tell it
                            // apart from other server errors, which carry only the server message.
                            MDataResult.Failure(MTokenRemoteException(data.message))

                        } else MDataResult.Failure(Exception(data?.message))

                    } else MDataResult.Failure(MRemoteException())

                } else MDataResult.Failure(MRemoteException())

            } catch (e: Exception) {
                // Network, parsing and cast errors all end here as Failure.
                MDataResult.Failure(e)
            }
        }

    suspend fun sendLike(idNew: Int, location: Location?): MDataResult<String> =
        withContext(Dispatchers.IO) {
            try {
                // Starts from an empty map, not requiredParameters, so only these four keys are
                // sent; the session dni travels under idaffiliate.
                val basic = HashMap<String, String>()
                basic["idnews"] = idNew.toString()
                basic["idaffiliate"] = currentSession()?.dni.toString()
                basic["lat"] = getLatitude(location)
                basic["long"] = getLongitude(location)

                val response = service.sendLikeExternal(basic)

                if (response.isSuccessful) {
                    if (response.code() == 200) {

                        val data = response.body()

                        // Unlike getNewDetail, an expired token here is reported as a plain
                        // Exception carrying the server message.
                        if (data?.status == MResponseStatus.SUCCESS.code) {

                            // A null server message gives an empty string on success.
                            MDataResult.Success("${data?.message.orEmpty()}")

                        } else MDataResult.Failure(Exception(data?.message))

                    } else MDataResult.Failure(MRemoteException())

                } else MDataResult.Failure(MRemoteException())

            } catch (e: Exception) {
                // Any thrown exception is returned as Failure.
                MDataResult.Failure(e)
            }
        }

}
