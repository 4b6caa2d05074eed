/*
 * Fetches marketing categories, marketing items and their details, records a share, and gets
 * download and share-link documents from a remote endpoint set, turning every reply into a Success
 * or Failure result instead of throwing. Every method follows the same path: it moves to the IO
 * dispatcher, builds a parameter map from requiredParameters() plus its ids and the location's
 * latitude and longitude, calls one method on the lazily created service, and then sorts the
 * reply. Sorting has three layers: the HTTP outcome, the exact code 200, and the status field
 * inside the body. Any exception is printed and returned as a Failure, with cancellation mapped to
 * MCancellationException. The only state shared across calls is the service instance.
 */
package com.galnolia.common.data.marketing

import android.location.Location

import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import com.galnolia.common.data.microsite.LDMicroSiteDoc

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extends MRemoteRepository, which supplies adminSecureRemote, requiredParameters(), getLatitude()
 * and getLongitude(), so every request here inherits its base parameters and its remote client
 * from that class.
 */
class LDMarketingRepository : MRemoteRepository() {

    /**
     * Built on first access and then reused by every call, so the endpoint interface is created
     * once per repository instance; lazy's default mode is synchronized, so concurrent first calls
     * from IO threads still get one instance.
     */
    private val service by lazy {
        adminSecureRemote
            .createService(LDEndPoints::class.java)
    }

    /**
     * Returns the category list for the given location, or a Failure; location may be null, and
     * the getLatitude and getLongitude helpers receive it unchanged.
     */
    suspend fun getCategories(location: Location?): MDataListResult<LDMarketingCategory> {
        // The network call blocks, so all the work, including the mapping of the body, runs on the
        // IO dispatcher, and the result is handed back to the caller's context.
        return withContext(Dispatchers.IO) {
            try {

                // The id and coordinates are added on top of the inherited base parameters; "lat"
                // and "long" are the keys the endpoint receives.
                val parameters = requiredParameters()
                    .apply {
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.getCategoryMarketing(parameters)
                // isSuccessful covers every code from 200 to 299; any code outside that range,
                // such as 401 or 500, falls to the bare MRemoteException below.
                if (response.isSuccessful) {
                    // Only 200 is treated as data-bearing, so another 2xx code such as 204 passes
                    // the check above but still ends in MRemoteException.
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            // A null body gives a null status, which can match SUCCESS.code only
                            // if that code were null, so the body!! in this branch is reached only
                            // with a body present in the normal case.
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                // A missing data array becomes an empty list, so a successful
                                // reply with no items is a Success with zero categories rather
                                // than a Failure.
                                val data =
                                    body!!.data?.map { it.toCategory() }
                                        ?: listOf()
                                MDataListResult.Success(data)
                            } else {
                                // A token-expired status gets its own exception type, so callers
                                // can tell it apart from other server-side refusals by checking
                                // the Failure's exception class.
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataListResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    // Any other status, including a missing body, becomes a plain
                                    // Exception whose message is the server's message, or null
                                    // when there is no body.
                                    MDataListResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataListResult.Failure(MRemoteException())
                    }
                }
                else {
                    // The error body is not read here, so a non-2xx reply carries no server
                    // message in its Failure.
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                // Only Exception subclasses are caught; Errors still propagate to the caller.
                e.printStackTrace()
                // A cancelled coroutine is reported as a Failure holding MCancellationException
                // instead of being rethrown, so a caller that cancels still receives a result
                // value and must check for this type to skip error handling.
                return@withContext if (e is CancellationException) {
                    MDataListResult.Failure(MCancellationException())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    /**
     * Same flow as getCategories, but scoped to one category and mapping each item with
     * toMarketing().
     */
    suspend fun getMarketing(idCategory: Int, location: Location?): MDataListResult<LDMarketing> {
        return withContext(Dispatchers.IO) {
            try {

                val parameters = requiredParameters()
                    .apply {
                        // The category id travels under "idmktcontentcategory", while the
                        // single-item methods below use "idmktcontent".
                        put("idmktcontentcategory", idCategory)
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.getMarketing(parameters)
                if (response.isSuccessful) {
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                // As with categories, a null data field yields an empty Success
                                // list, so an empty category and a category with no data field
                                // look the same to the caller.
                                val data =
                                    body!!.data?.map { it.toMarketing() }
                                        ?: listOf()
                                MDataListResult.Success(data)
                            } else {
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataListResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    MDataListResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataListResult.Failure(MRemoteException())
                    }
                }
                else {
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return@withContext if (e is CancellationException) {
                    MDataListResult.Failure(MCancellationException())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    /**
     * Returns a single item instead of a list, so the result type is MDataResult rather than
     * MDataListResult.
     */
    suspend fun getMarketingDetail(idMarketing: Int, location: Location?): MDataResult<LDMarketing> {
        return withContext(Dispatchers.IO) {
            try {

                val parameters = requiredParameters()
                    .apply {
                        put("idmktcontent", idMarketing)
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.getMarketingDetail(parameters)
                if (response.isSuccessful) {
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                // When data is absent, a default LDMarketingDTO is mapped instead,
                                // so success always carries an object, built from the DTO's
                                // defaults.
                                val data =
                                    body!!.data
                                        ?: LDMarketingDTO()
                                MDataResult.Success(data.toMarketing())
                            } else {
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    MDataResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return@withContext if (e is CancellationException) {
                    MDataResult.Failure(MCancellationException())
                } else {
                    MDataResult.Failure(e)
                }
            }
        }
    }

    /**
     * Records a share of one item; the Success value is the server's message text, not any item
     * data.
     */
    suspend fun setMarketingShare(idAdviser: Int, idMarketing: Int, location: Location?): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {

                val parameters = requiredParameters()
                    .apply {
                        // idAdviser is sent under "idsiteadvisermktcontent", next to the item id,
                        // so both ids identify the share.
                        put("idsiteadvisermktcontent", idAdviser)
                        put("idmktcontent", idMarketing)
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.setMarketingShare(parameters)
                if (response.isSuccessful) {
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                // A success reply with a null message becomes an empty string, so
                                // the Success value is never null.
                                MDataResult.Success(body!!.message ?: "")
                            } else {
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    MDataResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return@withContext if (e is CancellationException) {
                    MDataResult.Failure(MCancellationException())
                } else {
                    MDataResult.Failure(e)
                }
            }
        }
    }

    suspend fun getMarketingDownload(idMarketing: Int, location: Location?): MDataResult<LDMicroSiteDoc> {
        return withContext(Dispatchers.IO) {
            try {

                val parameters = requiredParameters()
                    .apply {
                        put("idmktcontent", idMarketing)
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.getMarketingDownload(parameters)
                if (response.isSuccessful) {
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                // Without data, a default LDMicroSiteDoc is returned as Success,
                                // so callers cannot tell an absent document from an empty one by
                                // the result type alone.
                                val data =
                                    body!!.data?.toDoc()
                                        ?: LDMicroSiteDoc()
                                MDataResult.Success(data)
                            } else {
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    MDataResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return@withContext if (e is CancellationException) {
                    MDataResult.Failure(MCancellationException())
                } else {
                    MDataResult.Failure(e)
                }
            }
        }
    }

    /**
     * Shares its parameters and document mapping with getMarketingDownload; only the endpoint
     * called differs.
     */
    suspend fun getLinkShare(idMarketing: Int, location: Location?): MDataResult<LDMicroSiteDoc> {
        return withContext(Dispatchers.IO) {
            try {

                val parameters = requiredParameters()
                    .apply {
                        put("idmktcontent", idMarketing)
                        put("lat", getLatitude(location))
                        put("long", getLongitude(location))
                    }

                val response = service.getLinkShare(parameters)
                if (response.isSuccessful) {
                    return@withContext when (response.code()) {
                        200 -> {
                            val body = response.body()
                            val code = body?.status
                            return@withContext if (code == MResponseStatus.SUCCESS.code) {
                                val data =
                                    body!!.data?.toDoc()
                                        ?: LDMicroSiteDoc()
                                MDataResult.Success(data)
                            } else {
                                if (code == MResponseStatus.TOKEN_EXPIRED.code) {
                                    MDataResult.Failure(
                                        MTokenRemoteException(
                                            message = body!!.message
                                        )
                                    )
                                } else {
                                    MDataResult.Failure(Exception(body?.message))
                                }
                            }
                        }
                        else -> MDataResult.Failure(MRemoteException())
                    }
                }
                else {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                // Cancellation is again turned into a Failure here, matching every other method,
                // so callers handle all six results the same way.
                return@withContext if (e is CancellationException) {
                    MDataResult.Failure(MCancellationException())
                } else {
                    MDataResult.Failure(e)
                }
            }
        }
    }

}
