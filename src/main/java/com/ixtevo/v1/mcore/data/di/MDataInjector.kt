/*
 * Holds the data layer's preferences store and remote clients as process-wide singletons, all
 * built from one MAppInfo. setup must run before any provide call, because each provider throws a
 * plain Exception while its field is null. setup creates a fresh preferences store keyed by the
 * app id and eleven clients: Retrofit ones against the core or WL host, and OkHttp ones against
 * the core host. Calling setup again replaces all of them. clearSession only forwards to the
 * preferences, while destroy drops every reference, so the providers fail again until the next
 * setup.
 */
package com.ixtevo.v1.mcore.data.di

import android.content.Context
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.core.storage.MStorage
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.data.local.MPreferences
import com.ixtevo.v1.mcore.data.remote.client.MOkHttpRemoteClient
import com.ixtevo.v1.mcore.data.remote.client.MRemoteClient
import com.ixtevo.v1.mcore.data.remote.client.MRetrofitRemoteClient

internal object MDataInjector : MStorage {

    /**
     * Null before setup and after destroy; providePreferences relies on this to detect that setup
     * has not run.
     */
    private var preferences: MPreferences? = null

    private var coreRemoteClient: MRemoteClient? = null
    private var coreSecureRemoteClient: MRemoteClient? = null
    private var coreAdminSecureRemoteClient: MRemoteClient? = null

    private var wlRemoteClient: MRemoteClient? = null
    private var wlSecureRemoteClient: MRemoteClient? = null
    private var wlAdminSecureRemoteClient: MRemoteClient? = null

    private var externalRemoteClient: MRemoteClient? = null
    private var externalSecureRemoteClient: MRemoteClient? = null

    private var okHttpRemoteClient: MRemoteClient? = null
    private var okHttpSecureRemoteClient: MRemoteClient? = null
    private var okHttpExternalRemoteClient: MRemoteClient? = null

    /**
     * Starts as a default MAppInfo, so reads before setup return default values instead of
     * failing.
     */
    var mAppInfo: MAppInfo = MAppInfo()
        private set

    /**
     * Refers back to this same object, giving callers an instance-style handle to the singleton.
     */
    val instance: MDataInjector = MDataInjector

    override fun setup(context: Context, mAppInfo: MAppInfo) {
        this.mAppInfo = mAppInfo
        preferences = MLocalPreferences(context, mAppInfo.appId)
        // Each client gets its own instance even when the host matches, so the plain, secure and
        // admin variants are separate objects.
        coreRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.coreHost)
        coreSecureRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.coreHost)
        coreAdminSecureRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.coreHost)
        wlRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.wlHost)
        wlSecureRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.wlHost)
        wlAdminSecureRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.wlHost)
        // The external clients point at the core host, not at a host of their own.
        externalRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.coreHost)
        externalSecureRemoteClient = MRetrofitRemoteClient(mAppInfo.apiUrls.coreHost)

        // The three OkHttp-based clients are all built against the core host.
        okHttpRemoteClient = MOkHttpRemoteClient(mAppInfo.apiUrls.coreHost)
        okHttpSecureRemoteClient = MOkHttpRemoteClient(mAppInfo.apiUrls.coreHost)
        okHttpExternalRemoteClient = MOkHttpRemoteClient(mAppInfo.apiUrls.coreHost)
    }

    fun providePreferences(): MPreferences {
        // Throws a generic Exception instead of returning null, so callers must run setup first.
        return preferences ?: throw Exception("MPreferences not initialized ")
    }

    fun provideCoreRemoteClient(): MRemoteClient {
        return coreRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideCoreSecureRemoteClient(): MRemoteClient {
        return coreSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideCoreAdminSecureRemoteClient(): MRemoteClient {
        return coreAdminSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideWLRemoteClient(): MRemoteClient {
        return wlRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideWLSecureRemoteClient(): MRemoteClient {
        return wlSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideWLAdminRemoteClient(): MRemoteClient {
        return wlAdminSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideExternalRemoteClient(): MRemoteClient {
        return externalRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideExternalSecureRemoteClient(): MRemoteClient {
        return externalSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpRemoteClient(): MRemoteClient {
        return okHttpRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpSecureRemoteClient(): MRemoteClient {
        return okHttpSecureRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpExternalRemoteClient(): MRemoteClient {
        return okHttpExternalRemoteClient ?: throw Exception("RemoteClient not initialized ")
    }

    /**
     * Only the preferences are affected and the remote clients stay as they are; before setup this
     * does nothing.
     */
    override fun clearSession() {
        preferences?.clearSession()
    }

    /**
     * After this, every provider throws until setup runs again, while mAppInfo keeps its last
     * value.
     */
    override fun destroy() {
        preferences = null

        coreRemoteClient = null
        coreSecureRemoteClient = null
        coreAdminSecureRemoteClient = null

        wlRemoteClient = null
        wlSecureRemoteClient = null
        wlAdminSecureRemoteClient = null

        externalRemoteClient = null
        externalSecureRemoteClient = null

        okHttpRemoteClient = null
        okHttpSecureRemoteClient = null
        okHttpExternalRemoteClient = null
    }
}
