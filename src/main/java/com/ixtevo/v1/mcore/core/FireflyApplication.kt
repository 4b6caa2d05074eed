/*
 * Abstract application base that loads the UI feature configuration at startup. onCreate creates
 * the asset-backed loader for appConfig.json, and a subclass then calls startConfig, which stores
 * app info, builds navigation over the shared feature manager, sets up storage and logging, and
 * starts loading. loadConfig reads the config off the main thread, hands the features to the
 * feature manager and reports back through loadConfigCompleted or loadedConfigError. onTerminate
 * cancels the job behind the coroutine scope.
 */
package com.ixtevo.v1.mcore.core

import androidx.multidex.MultiDexApplication

import com.ixtevo.v1.mcore.core.config.MAppInfoLoader
import com.ixtevo.v1.mcore.core.config.MAppInfoResult
import com.ixtevo.v1.mcore.core.config.MInfoLoader
import com.ixtevo.v1.mcore.core.feature.MAppFeatureManager
import com.ixtevo.v1.mcore.core.feature.MFeatureManager
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.core.navigation.MAppNavigationEngine
import com.ixtevo.v1.mcore.core.navigation.MNavigationEngine
import com.ixtevo.v1.mcore.core.storage.MStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FireflyApplication : MultiDexApplication() {
    var isDebugMode: Boolean = false
        private set
    private lateinit var mAppInfoLoader: MInfoLoader
    lateinit var navigation: MNavigationEngine
        private set

    // Coroutines scope
    private val job = Job()
    /**
     * Main dispatcher means the subclass callbacks run on the main thread, and cancelling job
     * stops a load still in progress.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    // Features loaded from the app config
    private val appFeatureManager: MFeatureManager = MAppFeatureManager()

    var appInfo: MAppInfo = MAppInfo()
        private set

    private fun loadConfig() {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                mAppInfoLoader.load()
            }
            when (result) {
                is MAppInfoResult.Success -> {
                    // Features are registered before loadConfigCompleted, so the subclass can rely
                    // on the manager being filled when notified.
                    this@FireflyApplication.appFeatureManager.addFeatureView(result.data)
                    loadConfigCompleted()
                }
                is MAppInfoResult.Failure -> loadedConfigError(result.exception)
            }
        }
    }

    /**
     * Needs onCreate to have run first, because the load reads the lateinit mAppInfoLoader that
     * onCreate sets.
     */
    protected fun startConfig(
        mAppInfo: MAppInfo,
        mDataInjector: MStorage,
        mIsDebuggable: Boolean = false
    ) {
        appInfo = mAppInfo
        this.isDebugMode = mIsDebuggable
        // The engine receives the same feature manager that loadConfig fills later, so it sees the
        // loaded features without being rebuilt.
        navigation = MAppNavigationEngine.getInstance(this@FireflyApplication.appFeatureManager)
        mDataInjector.setup(this@FireflyApplication, appInfo)
        MGlobalLog.getInstance().setUp(debug = isDebugMode)
        // Loading starts last, after storage and logging are set up.
        loadConfig()
    }

    override fun onCreate() {
        super.onCreate()
        this.mAppInfoLoader = MAppInfoLoader(this@FireflyApplication, "appConfig.json")
    }

    override fun onTerminate() {
        super.onTerminate()
        job.cancel()
    }

    protected abstract fun loadConfigCompleted()

    protected abstract fun loadedConfigError(e: Exception)
}
