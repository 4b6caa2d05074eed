/*
 * Loads news categories, the news in one category and the detail of one news item, and posts a
 * like, each as a suspend call run on the IO dispatcher. Every method builds a string-keyed
 * parameter map and calls the matching endpoint on one lazily created service. It then turns the
 * HTTP reply and the body's status code into a Success or Failure result. All four catch thrown
 * exceptions and return them as Failure instead of propagating them, so callers only need to
 * inspect the result.
 */
package com.galnolia.common.data.new_

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LDNewRepository : MRemoteRepository() {

    /**
     * Built on first access from the inherited secured remote, and this single instance is then
     * shared by all four methods.
     */
    private val service by lazy { adminSecureRemote.createService(LDEndPoints::class.java) }

    /**
     * The location may be null, and the values sent for that case are whatever getLatitude and
     * getLongitude return.
     */
    suspend fun getCategories(location: Location?): MDataListResult<FNewCategory> = withContext(Dispatchers.IO) {
        return@withContext try {
            val hashMap = HashMap<String, Any>().apply {
                // The inherited required parameters are added first, so any key put after them
                // with the same name replaces theirs.
                putAll(requiredParameters())
                // With no session the safe call yields null, and toString turns it into the text
                // "null", which is then sent.
                put("idbusiness", currentSession()?.businessId.toString())
                put("dni", currentSession()?.dni.toString())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.getCategory(hashMap)
            // isSuccessful accepts any 2xx code, and the next check narrows that to exactly 200,
            // so a 204 reply, for example, becomes a Failure.
            if (!response.isSuccessful) return@withContext MDataListResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataListResult.Failure(MRemoteException())
            val body = response.body()
            // A null body leaves the status null, which matches neither code and falls to the else
            // branch with a null message.
            return@withContext when (body?.status) {
                // A null data list gives an empty Success rather than a Failure.
                MResponseStatus.SUCCESS.code -> MDataListResult.Success(body.data?.map { col -> col.toMNewCategory() }.orEmpty())
                // Token expiry gets its own exception type so callers can tell it apart from other
                // failures.
                MResponseStatus.TOKEN_EXPIRED.code -> MDataListResult.Failure(MTokenRemoteException(body.message))
                else -> MDataListResult.Failure(Exception(body?.message))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // CancellationException is a subclass of Exception, so coroutine cancellation is
            // caught here too and returned as a Failure carrying MCancellationException instead of
            // being rethrown.
            return@withContext when (e) {
                is java.util.concurrent.CancellationException -> MDataListResult.Failure(MCancellationException())
                else -> MDataListResult.Failure(e)
            }
        }
    }

    suspend fun getNews(idCategory: Int, location: Location?): MDataListResult<FNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            val hashMap = HashMap<String, Any>().apply {
                putAll(requiredParameters())
                put("idbusiness", currentSession()?.businessId.toString())
                // This value is fixed for every request and does not depend on the arguments or
                // the session.
                put("idplan", "1")
                put("idnewscategory", idCategory.toString())
                put("dni", currentSession()?.dni.toString())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.getNews(hashMap)
            if (!response.isSuccessful) return@withContext MDataListResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataListResult.Failure(MRemoteException())
            val body = response.body()
            return@withContext when (body?.status) {
                // Each item is mapped with toMNew, and a missing list again gives an empty
                // Success.
                MResponseStatus.SUCCESS.code -> MDataListResult.Success(body.data?.map { it.toMNew() }.orEmpty())
                MResponseStatus.TOKEN_EXPIRED.code -> MDataListResult.Failure(MTokenRemoteException(body.message))
                else -> MDataListResult.Failure(Exception(body?.message))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return@withContext when (e) {
                is java.util.concurrent.CancellationException -> MDataListResult.Failure(MCancellationException())
                else -> MDataListResult.Failure(e)
            }
        }
    }

    suspend fun getNewDetail(idNew: Int, location: Location?): MDataResult<FNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            val hashMap = HashMap<String, Any>().apply {
                putAll(requiredParameters())
                put("idbusiness", currentSession()?.businessId.toString())
                put("dni", currentSession()?.dni.toString())
                put("idnews", idNew.toString())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.getNewDetail(hashMap)
            if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())
            val body = response.body()
            // This is the same status handling as the list reads, but the result holds a single
            // item.
            return@withContext when (body?.status) {
                // A missing detail falls back to an empty DTO
                MResponseStatus.SUCCESS.code -> MDataResult.Success((body.data ?: FNewDTO()).toMNew())
                MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(body.message))
                else -> MDataResult.Failure(Exception(body?.message))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return@withContext when (e) {
                is java.util.concurrent.CancellationException -> MDataResult.Failure(MCancellationException())
                else -> MDataResult.Failure(e)
            }
        }
    }
    /**
     * Unlike the three reads, this call sends only the news id and the session dni under
     * idaffiliate, with no required parameters or location. It also has no token-expiry branch, so
     * an expired token ends in the generic Failure.
     */
    suspend fun sendLike(idNew: Int): MDataResult<String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val hashMap = HashMap<String, Any>().apply {
                put("idnews", idNew.toString())
                put("idaffiliate", currentSession()?.dni.toString())
            }
            val response = service.sendLike(hashMap)
            if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())
            val body = response.body()
            return@withContext when (body?.status) {
                // A success with no message gives an empty string.
                MResponseStatus.SUCCESS.code -> MDataResult.Success(body.message.orEmpty())
                else -> MDataResult.Failure(Exception(body?.message))
            }
        } catch (e: java.lang.Exception) {
            // Nothing is printed and cancellation is not remapped here, so any caught exception,
            // cancellation included, is returned as is.
            return@withContext MDataResult.Failure(e)
        }
    }
}
