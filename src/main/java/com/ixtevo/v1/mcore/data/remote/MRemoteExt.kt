/*
 * Helpers for building OkHttp request bodies, Base64-encoding files and images, and turning
 * Retrofit responses into MDataResult or MDataListResult. processResponse and processDataResponse
 * first sort a Response into one MResponseResult case from its HTTP code and the body's status
 * field. Then map or mapList unwraps the body's data on success, or passes that case's exception
 * on as a Failure.
 */
package com.ixtevo.v1.mcore.data.remote

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MUnAuthorizedRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MUnKnownRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MDataResponse
import com.ixtevo.v1.mcore.data.remote.model.MObjectResponse
import com.ixtevo.v1.mcore.data.remote.model.MResponseResult
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

fun JSONObject.toRequestBody(): RequestBody = this.toString().toRequestBody(FMEDIATYPE_JSON)

/**
 * Copies every key of the argument into the receiver, overwriting keys both share, and then
 * mutates and returns the receiver itself.
 */
fun JSONObject.merge(jsonObject: JSONObject): JSONObject {
    for (key in jsonObject.keys()) {
        put(key.toString(), jsonObject.opt(key))
    }
    return this
}

private val FMEDIATYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

/**
 * Reads the whole file into memory, and NO_WRAP keeps the output on one line.
 */
fun File.mEncodeBase64(): String = Base64.encodeToString(readBytes(), Base64.NO_WRAP)

/**
 * Splits the last path segment at its last dot. For example, "/docs/report.v2.pdf" gives name
 * "report.v2" and ext "pdf", while "/docs/readme" with no dot gives "readme" for both.
 */
fun String.getNameExtDoc(data: (name: String, ext: String) -> Unit) =
    substringAfterLast("/").let {
        data.invoke(it.substringBeforeLast("."), it.substringAfterLast("."))
    }

// Encodes the image decoded from [path]; the receiver itself is not used.
fun Bitmap.mEncodeBase64(path: String, size: Int = 1024, quality: Int = 80, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) : String {
    // Returns an empty string when the file cannot be decoded as an image.
    val bitmap = BitmapFactory.decodeFile(path) ?: return ""
   return bitmap.mEncodeBase64(size,quality,compressFormat)

}

/**
 * Base64.DEFAULT wraps lines, unlike the File variant, and with PNG Android ignores the quality
 * argument because PNG is lossless.
 */
fun Bitmap.mEncodeBase64(size: Int = 1024, quality: Int = 80, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val baos = ByteArrayOutputStream()
    mScaleByWidth(size).compress(compressFormat, quality, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

// Scales to [size] wide, keeping the aspect ratio, when the width reaches [size].
fun Bitmap.mScaleByWidth(size: Int = 1240, filter: Boolean = false): Bitmap {
    // A 2000x1000 bitmap with size 1024 becomes 1024x512.
    return if (width >= size) Bitmap.createScaledBitmap(this, size, height * size / width, filter) else this
}

/**
 * Success yields the body's data, or null when the body is null, and each error case becomes a
 * Failure carrying its exception.
 */
fun <R,T : MObjectResponse<R>?> MResponseResult<T>.map() : MDataResult<R?> =
    when (this) {
        is MResponseResult.Success -> MDataResult.Success(this.body?.data)
        is MResponseResult.TokenError -> MDataResult.Failure(exception)
        is MResponseResult.UnAuthorizedError -> MDataResult.Failure(exception)
        is MResponseResult.UnKnowError -> MDataResult.Failure(exception)
    }


/**
 * A null body or a null data list becomes an empty list, so Success never carries null.
 */
fun <R : Any,T:MDataResponse<R>?> MResponseResult<T>.mapList() : MDataListResult<R> =
    when (this) {
        is MResponseResult.Success -> MDataListResult.Success(this.body?.data ?: emptyList())
        is MResponseResult.TokenError -> MDataListResult.Failure(exception)
        is MResponseResult.UnAuthorizedError -> MDataListResult.Failure(exception)
        is MResponseResult.UnKnowError -> MDataListResult.Failure(exception)
    }

fun <R : Any, T:MDataResponse<R>> processDataResponse(
    response: Response<T>,
    ): MDataListResult<R> {
    // =>MResponseResult<T>
    val responseResult =  when {
        response.isSuccessful -> {
            when (response.code()) {
                // Only HTTP 200 inspects the body, so another 2xx code such as 204 becomes an
                // unknown error.
                200 -> {
                    // The body's status, not the HTTP code, decides the outcome: 100 is unknown,
                    // 101 is unauthorized, and 401 is a token error. Anything else, including a
                    // null body, counts as success.
                    when (response.body()?.status) {
                        100 ->
                            MResponseResult.UnKnowError(MUnKnownRemoteException(response.body()?.message))
                        101 ->
                            MResponseResult.UnAuthorizedError(
                                MUnAuthorizedRemoteException(response.body()?.message)
                            )
                        401 ->
                            MResponseResult.TokenError( MTokenRemoteException(response.body()?.message))

                        else ->
                            MResponseResult.Success(response.body())
                    }
                }
                else -> {
                    MResponseResult.UnKnowError(MUnKnownRemoteException(response.body()?.message))

                }
            }
        }
        else -> {
            // Non-2xx codes land here, and the error body text becomes the message; OkHttp lets
            // that body be read only once.
            MResponseResult.UnKnowError(MUnKnownRemoteException(response.errorBody()?.string()))
        }
    }
    return responseResult.mapList()
}

/**
 * Uses the same classification as processDataResponse, but for a single object. For example, an
 * HTTP 200 whose body status is 101 becomes an UnAuthorizedError and then a Failure, while status
 * 0 becomes a Success of the body's data.
 */
fun <T: MObjectResponse<R>,R> processResponse(
    response: Response<T>,
): MDataResult<R?> {
    // =>MResponseResult<T>
    val responseResult =  when {
        response.isSuccessful -> {
            when (response.code()) {
                200 -> {
                    when (response.body()?.status) {
                        100 ->
                            MResponseResult.UnKnowError(MUnKnownRemoteException(response.body()?.message))
                        101 ->
                            MResponseResult.UnAuthorizedError(
                                MUnAuthorizedRemoteException(response.body()?.message)
                            )
                        401 ->
                            MResponseResult.TokenError( MTokenRemoteException(response.body()?.message))

                        else ->
                            MResponseResult.Success(response.body())
                    }
                }
                else -> {
                    MResponseResult.UnKnowError(MUnKnownRemoteException(response.body()?.message))

                }
            }
        }
        else -> {
            MResponseResult.UnKnowError(MUnKnownRemoteException(response.errorBody()?.string()))
        }
    }
    return responseResult.map()
}
