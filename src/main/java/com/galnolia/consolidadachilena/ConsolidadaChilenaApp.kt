/*
 * Builds the app's startup configuration and reports whether loading it worked. onCreate passes an
 * MAppInfo with the API hosts and paths to startConfig. The two overridden callbacks then record
 * the result in configLoaded, setting it to true on success or false on error, so that a screen
 * can wait on it.
 */
package com.galnolia.consolidadachilena

import com.ixtevo.v1.mcore.core.FireflyApplication
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.model.MAppApiUrls
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.core.storage.MStorage
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent

class ConsolidadaChilenaApp : FireflyApplication() {

    /**
     * Holds the result of the config load. MainActivity observes it and moves on only when it is
     * true, so a false value leaves the user on the splash screen.
     */
    val configLoaded = MSingleLiveEvent<Boolean>()

    override fun loadConfigCompleted() {
        MGlobalLog.getInstance().d("loadConfigCompleted")
        configLoaded.value = true
    }

    /**
     * A failure is only logged and reported as false. No retry is made here.
     */
    override fun loadedConfigError(e: Exception) {
        MGlobalLog.getInstance().d("loadedConfigError $e")
        configLoaded.value = false
    }

    /**
     * The server's host. The system property "api.host" points it at another server, such as the
     * backend stand-in in stubs/ on this machine.
     */
    private val apiHost = System.getProperty("api.host") ?: "https://api.example/"

    override fun onCreate() {
        super.onCreate()
        // Every URL is built from apiHost, so setting the property moves all of them together.
        // Both admin URLs are the host plus the clientes/demo/services/ path.
        val appInfo = MAppInfo(
            "com.galnolia.consolidadachilena",
            5,
            0,
            2,
            "1.0",
            MAppApiUrls(
                wlHost = apiHost,
                wlPath = "clientes/demo/services/",
                wlAdminURL = apiHost + "clientes/demo/services/",
                coreHost = apiHost,
                corePath = "base/services/",
                coreAdminURL = apiHost + "clientes/demo/services/"
            )
        )

        // The injector itself serves as the storage
        startConfig(appInfo, MDataInjector.instance as MStorage, false)
    }

}
