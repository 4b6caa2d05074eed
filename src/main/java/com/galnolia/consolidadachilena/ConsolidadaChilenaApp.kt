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
     * Carries the result of config loading: true on completion, false on error. MainActivity
     * observes it and moves on only when it is true.
     */
    val configLoaded = MSingleLiveEvent<Boolean>()

    override fun loadConfigCompleted() {
        MGlobalLog.getInstance().d("loadConfigCompleted")
        configLoaded.value = true
    }

    override fun loadedConfigError(e: Exception) {
        MGlobalLog.getInstance().d("loadedConfigError $e")
        // Failure is still published, as false, but MainActivity ignores that value, so the splash
        // screen stays up.
        configLoaded.value = false
    }

    override fun onCreate() {
        super.onCreate()
        val appInfo = MAppInfo(
            "com.galnolia.consolidadachilena",
            5,
            0,
            2,
            "1.0",
            MAppApiUrls(
                authBaseUrl = "https://api.example/",
                authBaseUrlPath = "clientes/demo/services/",
                authEndPoint = "https://api.example/clientes/demo/services/",
                baseUrl = "https://api.example/",
                baseUrlPath = "base/services/",
                endPoint = "https://api.example/clientes/demo/services/"
            )
        )

        // The injector itself serves as the storage
        startConfig(appInfo, MDataInjector.getInstance() as MStorage, false)
    }

}
