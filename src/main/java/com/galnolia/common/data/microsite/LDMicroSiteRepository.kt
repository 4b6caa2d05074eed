/*
 * Fetches and saves a micro site, along with its helper data, locations and country codes, through
 * remote endpoint services on the IO dispatcher. Each HTTP outcome becomes an MDataResult or
 * MDataListResult rather than an exception. Every public suspend method follows the same path:
 * build a parameter map, call the endpoint, accept only an HTTP 200 whose body status equals the
 * success code, and map every other outcome to a failure. Create and update share mapDataRequest,
 * which flattens the request into nested maps and lists and encodes attached image files as base64
 * through mapFiles. Two lazily built services split the calls: micro site reads and writes use the
 * one from adminSecureRemote, and reference data uses the one from secureRemote.
 */
package com.galnolia.common.data.microsite

import android.graphics.BitmapFactory
import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.mEncodeBase64
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

class LDMicroSiteRepository : MRemoteRepository() {

    /**
     * Built on first access and reused afterwards; getMicroSide, createMicroSide and
     * updateMicroSide go through it.
     */
    private val service: LDEndPoints by lazy {
        adminSecureRemote.createService(LDEndPoints::class.java)
    }

    /**
     * Built on first access from secureRemote rather than adminSecureRemote;
     * getDataUtilsMicroSide, getLocation and getCountryCode go through it.
     */
    private val serviceCore: LDEndPoints by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    /**
     * Returns the micro site for the given location, or an empty LDMicroSite when a success body
     * carries no data. A body status equal to the token expired code yields MTokenRemoteException,
     * so callers can tell it apart from other server errors.
     */
    suspend fun getMicroSide(location: Location?):MDataResult<LDMicroSite> = withContext(Dispatchers.IO) {
        try {
            val map = requiredParameters()
            map["lat"] = getLatitude(location)
            map["long"] = getLongitude(location)
            val response  = service.getMicroSide(map)
            // isSuccessful is true for every 2xx code, but only 200 is parsed. A 204, for
            // instance, falls to the else branch and becomes MRemoteException, the same as any
            // non-2xx code below.
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        // A null body gives a null status, which matches no code, so it lands in
                        // the else branch as an Exception with a null message.
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                // The nullable cast lets a null data field fall through to the
                                // default empty micro site.
                                val microSide = (dto.data as LDMicroSiteDTO?)?.toMicroSite() ?: LDMicroSite()
                                return@withContext MDataResult.Success(microSide)
                            }
                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                return@withContext MDataResult.Failure(MTokenRemoteException(dto.message))
                            }
                            else ->{
                                return@withContext MDataResult.Failure(Exception(dto?.message))
                            }
                        }
                    }
                    else -> return@withContext MDataResult.Failure(MRemoteException())
                }
            }else{
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            // CancellationException is an Exception, so it is caught here as well. It is returned
            // as an MCancellationException failure instead of being rethrown, which keeps every
            // outcome inside the result type.
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataResult.Failure(MCancellationException())
                }
                else -> {
                    MDataResult.Failure(ex)
                }
            }
        }
    }

    /**
     * Loads helper data for the micro site and takes no parameter map. Unlike getMicroSide, it has
     * no token expired branch, so that status arrives as a plain Exception carrying the server
     * message.
     */
    suspend fun getDataUtilsMicroSide(): MDataResult<LDMicroSiteUtil> = withContext(Dispatchers.IO){
        try {
            val response  = serviceCore.getDataUtilsMicroSide()
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                val util = (dto.data as LDMicroSiteUtilDTO?)?.toUtil() ?: LDMicroSiteUtil()
                                return@withContext MDataResult.Success(util)
                            }
                            else ->{
                                return@withContext MDataResult.Failure(Exception(dto?.message))
                            }
                        }
                    }
                    else -> return@withContext MDataResult.Failure(MRemoteException())
                }
            }else{
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataResult.Failure(MCancellationException())
                }
                else -> {
                    MDataResult.Failure(ex)
                }
            }
        }
    }

    /**
     * Sends a new micro site and, on success, returns the server message as the value, or an empty
     * string when the message is null. Token expiry has no branch of its own here and is reported
     * as a plain Exception.
     */
    suspend fun createMicroSide(request: LDMicroSiteRequest, location: Location?): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            val map = mapDataRequest(request, location)
            val response  = service.createMicroSide(map)
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                return@withContext MDataResult.Success(dto.message?:"")
                            }
                            else ->
                                return@withContext MDataResult.Failure(Exception(dto?.message))
                        }
                    }
                    else -> return@withContext MDataResult.Failure(MRemoteException())
                }
            }else{
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataResult.Failure(MCancellationException())
                }
                else -> MDataResult.Failure(ex)
            }
        }
    }

    /**
     * Follows the same flow and builds the same parameter map as createMicroSide, but posts to the
     * update endpoint.
     */
    suspend fun updateMicroSide(request: LDMicroSiteRequest, location: Location?): MDataResult<String> = withContext(
        Dispatchers.IO) {
        try {
            val map = mapDataRequest(request, location)
            val response  = service.updateMicroSide(map)
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                return@withContext MDataResult.Success(dto.message?:"")
                            }
                            else ->
                                return@withContext MDataResult.Failure(Exception(dto?.message))
                        }
                    }
                    else -> return@withContext MDataResult.Failure(MRemoteException())
                }
            }else{
                return@withContext MDataResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataResult.Failure(MCancellationException())
                }
                else -> MDataResult.Failure(ex)
            }
        }
    }

    /**
     * Builds the create and update payload on top of requiredParameters. Scalar entity fields are
     * copied as they are, while networks, photos and reviews become lists of maps. The location
     * goes through getLatitude and getLongitude, the same helpers getMicroSide uses.
     */
    private fun mapDataRequest(entity:LDMicroSiteRequest, location: Location?) : HashMap<String, Any>{
        val map = requiredParameters()
        // Stored as text through toString rather than as the session's own dni value.
        map["dni"] = currentSession()?.dni.toString()
        map["lat"] = getLatitude(location)
        map["long"] = getLongitude(location)
        map["whatsapp"] = entity.whatsApp
        map["phonecode"] = entity.phoneCode
        map["name"] = entity.name
        map["phrase"] = entity.phrase
        map["occupation"] = entity.occupation
        map["idlocation"] = entity.locationId
        map["email"] = entity.email
        map["description"] = entity.description
        map["abilities"] = entity.abilities
        map["specialties"] = entity.specialties
        map["redes"] = mapNetworks(entity.networks)
        map["photos"] = mapPhoto(entity.photos)
        map["reviews"] = mapClient(entity.reviewClients)
        return map
    }

    /**
     * Produces one map per network in input order, holding id, type, name and url; an empty input
     * gives an empty list.
     */
    private fun mapNetworks(networks: List<LDMicroSiteNetwork>): MutableList<HashMap<String, Any>>{
        val list = mutableListOf<HashMap<String, Any>>()
        networks.forEach {
            val map = hashMapOf<String, Any>()
            map["id"] = it.id
            map["type"] = it.type
            map["name"] = it.name
            map["url"] = it.url
            list.add(map)
        }
        return list
    }

    // Photos with a new file are uploaded; photos without file are only sent when their image was cleared
    private fun mapPhoto(entity: List<LDMicroSitePhoto>): MutableList<HashMap<String, Any>>{
        val list = mutableListOf<HashMap<String, Any>>()
        entity.forEach {
            // A photo that has no file and a non-empty image is left out, so unchanged photos are
            // not resent. For example, three photos holding a new file, an empty image and an
            // existing image give two entries: the first with a filename and base64 map, the
            // second with an empty image.
            if(it.file != null){
                val map = hashMapOf <String, Any>()
                map["idsection"] = it.section
                // mapFiles takes a nullable receiver, so this call needs no non-null assertion; it
                // yields a map with filename and base64 keys.
                map["image"] = it.file.mapFiles()
                list.add(map)
            }else if(it.image.isEmpty()){
                val map = hashMapOf <String, Any>()
                map["idsection"] = it.section
                map["image"] = ""
                list.add(map)
            }
        }
        return list
    }

    /**
     * Turns an image file into a map holding the file's name and the base64 text of the bitmap
     * decoded from its path. A null receiver gives the same two keys with empty strings, so
     * callers always receive one shape.
     */
    private fun File?.mapFiles():HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        if(this != null){
            // No decoding options are passed, so the image is decoded at its full size before it
            // is encoded.
            val bitmap = BitmapFactory.decodeFile(absolutePath)
            map["filename"] = name
            map["base64"] = bitmap.mEncodeBase64()
        }else{
            map["filename"] = ""
            map["base64"] = ""
        }
        return map
    }

    /**
     * Produces one map per review client. The photo entry is either a filename and base64 map for
     * a newly attached file or the client's existing photo value as it stands, so the server
     * receives two different shapes under the same key.
     */
    private fun mapClient(reviewClients: List<LDMicroSiteClient>): MutableList<HashMap<String, Any>>{
        val list = mutableListOf<HashMap<String, Any>>()
        reviewClients.forEach {
            val map = hashMapOf<String, Any>()
            map["idreview"] = it.id
            map["name"] = it.name
            map["docnumber"] = it.numDoc
            map["text"] = it.description
            if(it.photoFile != null){
                map["photo"] = it.photoFile.mapFiles()
            }else{
                map["photo"] = it.photo
            }
            list.add(map)
        }
        return list
    }

    /**
     * Lists the locations of the given type under the given parent identifier. A success body with
     * null data gives an empty list, and token expiry yields MTokenRemoteException.
     */
    suspend fun getLocation(type: Int, parent: Int): MDataListResult<LDLocation> = withContext(
        Dispatchers.IO) {
        try {
            val map = requiredParameters()
            map["type"] = type
            map["idparent"] = parent
            // Fixed at -1 rather than taken from a Location, since this method receives none.
            map["lat"] = -1
            map["long"] = -1
            val response  = serviceCore.getLocation(map)
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                // Each DTO is converted with toLocation, keeping the server's
                                // order.
                                val list = dto.data?.map { it.toLocation() } ?: listOf()
                                return@withContext MDataListResult.Success(list)
                            }
                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                return@withContext MDataListResult.Failure(
                                    MTokenRemoteException(
                                        dto.message
                                    )
                                )
                            }
                            else ->{
                                return@withContext MDataListResult.Failure(Exception(dto?.message))
                            }
                        }
                    }
                    else -> return@withContext MDataListResult.Failure(MRemoteException())
                }

            }else{
                return@withContext MDataListResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataListResult.Failure(MCancellationException())
                }
                else -> {
                    MDataListResult.Failure(ex)
                }
            }
        }
    }

    /**
     * Lists country codes without parameters and handles statuses like getLocation: success
     * converts each DTO with toCountryCode, token expiry yields MTokenRemoteException, and any
     * other status gives a plain Exception with the server message.
     */
    suspend fun getCountryCode(): MDataListResult<LDCountryCode> = withContext(
        Dispatchers.IO) {
        try {
            val response  = serviceCore.getCountryCode()
            if(response.isSuccessful){
                when(response.code()){
                    200 -> {
                        val dto = response.body()
                        return@withContext when(dto?.status){
                            MResponseStatus.SUCCESS.code -> {
                                val list = dto.data?.map { it.toCountryCode() } ?: listOf()
                                return@withContext MDataListResult.Success(list)
                            }
                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                return@withContext MDataListResult.Failure(
                                    MTokenRemoteException(
                                        dto.message
                                    )
                                )
                            }
                            else ->{
                                return@withContext MDataListResult.Failure(Exception(dto?.message))
                            }
                        }
                    }
                    else -> return@withContext MDataListResult.Failure(MRemoteException())
                }

            }else{
                return@withContext MDataListResult.Failure(MRemoteException())
            }
        }catch (ex: Exception){
            // As in the other methods, cancellation is caught and returned as an
            // MCancellationException failure, and other exceptions are wrapped unchanged.
            ex.printStackTrace()
            return@withContext when(ex){
                is CancellationException -> {
                    MDataListResult.Failure(MCancellationException())
                }
                else -> {
                    MDataListResult.Failure(ex)
                }
            }
        }
    }

}
