/*
 * Base for remote repositories that gives subclasses lazily built API clients, session-derived
 * request parameters and multipart helpers. Each client, like the preferences, app info and log
 * objects, comes from the data injector on first access and is then reused for the life of the
 * repository instance. Plain clients get only a base URL. Secure ones also take the stored token
 * and are then rebuilt. Token and URL are read just once, when each client is first built.
 */
package com.ixtevo.v1.mcore.data

import android.location.Location
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MPreferences
import com.ixtevo.v1.mcore.data.remote.client.MRemoteClient
import com.ixtevo.v1.mcore.domain.FAdviser
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class MRemoteRepository {

    /**
     * Spanish fallback text for server errors, left to subclasses to use.
     */
    protected val defaultErrorMessage = "Error interno del servidor."

    /**
     * Subclasses must assign this before first touching remoteExternal, secureRemoteExternal or
     * okHttpExternalRemote, since each reads it only once when built.
     */
    protected var urlExternal = ""

    protected val preferences: MPreferences by lazy { MDataInjector.instance.providePreferences() }

    protected val remote: MRemoteClient by lazy {
        val client = MDataInjector.provideCoreRemoteClient()
        client.setUp(appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath)
        client
    }

    /**
     * The token is read from preferences only here, so a later login does not change this
     * instance's token field.
     */
    protected val secureRemote : MRemoteClient by lazy {
        val client = MDataInjector.provideCoreSecureRemoteClient()
        client.clientUrl = appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath
        client.token = preferences.token()
        log.d("secureRemote token set")
        client.rebuild()
        client
    }

    /**
     * This client and wlAdminSecureRemote use their admin URL as given, with no path appended.
     */
    protected val adminSecureRemote : MRemoteClient by lazy {
        val client = MDataInjector.provideCoreAdminSecureRemoteClient()
        client.clientUrl = appInfo.apiUrls.coreAdminURL
        client.token = preferences.token()
        log.d("secureRemote token set")
        client.rebuild()
        client
    }

    protected val wlRemote: MRemoteClient by lazy {
        val client = MDataInjector.provideWLRemoteClient()
        client.setUp(appInfo.apiUrls.wlHost + appInfo.apiUrls.wlPath)
        client
    }

    protected val wlSecureRemote : MRemoteClient by lazy {
        val client = MDataInjector.provideWLSecureRemoteClient()
        client.clientUrl = appInfo.apiUrls.wlHost + appInfo.apiUrls.wlPath
        client.token = preferences.token()
        log.d("secureRemote token set")
        client.rebuild()
        client
    }

    protected val wlAdminSecureRemote : MRemoteClient by lazy {
        val client = MDataInjector.provideWLAdminRemoteClient()
        client.clientUrl = appInfo.apiUrls.wlAdminURL
        client.token = preferences.token()
        log.d("secureRemote token set")
        client.rebuild()
        client
    }

    protected val remoteExternal: MRemoteClient by lazy {
        val client = MDataInjector.provideExternalRemoteClient()
        client.setUp(urlExternal)
        client
    }

    protected val secureRemoteExternal: MRemoteClient by lazy {
        val client = MDataInjector.provideExternalSecureRemoteClient()
        client.clientUrl = urlExternal
        client.token = preferences.token()
        log.d("secureRemote token set")
        log.d("urlExternal $urlExternal")
        client.rebuild()
        client
    }

    /**
     * Unlike the other plain clients, this one is set up through clientUrl and rebuild rather than
     * setUp, and it gets no token.
     */
    protected val okHttpRemote: MRemoteClient by lazy {
        val client = MDataInjector.provideOkHttpRemoteClient()
        client.clientUrl = appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath
        client.rebuild()
        client
    }

    protected val okHttpSecureRemote: MRemoteClient by lazy {
        val client = MDataInjector.provideOkHttpSecureRemoteClient()
        client.clientUrl = appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath
        client.token = preferences.token()
        log.d("secureRemote token set")
        client.rebuild()
        client
    }

    protected val okHttpExternalRemote: MRemoteClient by lazy {
        val client = MDataInjector.provideOkHttpExternalRemoteClient()
        client.setUp(urlExternal)
        client
    }

    /**
     * Read by the core and WL client builders, which join host and path by plain string
     * concatenation.
     */
    protected val appInfo: MAppInfo by lazy { MDataInjector.instance.mAppInfo }

    protected val log: MGlobalLog by lazy { MGlobalLog.getInstance() }

    /**
     * Null when preferences report no active session, so session() is only called while one
     * exists.
     */
    protected fun currentSession(): FAdviser? {
        return if (preferences.isActiveSession()) preferences.session() else null
    }

    /**
     * Null unless a token is saved, whereas the secure clients call token() without this check.
     */
    protected fun mCurrentToken() : String? {
        return if (preferences.isTokenSaved()) preferences.token() else null
    }

    protected fun <T>mCurrentWL(key: String, value: Class<T>): T {
        return preferences.dynamicProperty(key, value)
    }

    /**
     * Returns a new mutable map on each call, so callers can add keys without affecting other
     * requests.
     */
    protected fun requiredParameters(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["idowner"] = appInfo.ownerId.toString()
        params["so"] = appInfo.os.toString()
        return params
    }

    /**
     * Adds dni only with an active session; otherwise the map holds just idowner and so.
     */
    protected fun sessionParameters(): Map<String, Any> {
        val params = requiredParameters()

        currentSession()?.let { adviser ->
            params["dni"] = adviser.dni
        }

        return params
    }

    protected fun mGetMultiPartImage(name: String, file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody(
            "image/*".toMediaTypeOrNull())

        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    protected fun mGetPartBody(text: String): RequestBody {
        return text.toRequestBody(
            "text/plain".toMediaTypeOrNull())
    }

    // Fallback coordinates used when no location is available
    protected fun getLatitude(location: Location?) = location?.latitude?.toString() ?: (-12.051718).toString()
    /**
     * Same fallback rule as getLatitude, and both return text, so a null location yields the fixed
     * pair as strings.
     */
    protected fun getLongitude(location: Location?) = location?.longitude?.toString() ?: (-77.034609).toString()

}
