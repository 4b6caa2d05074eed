/*
 * Provides a service that clients bind to and call through LocalBinder.getService(). Once
 * subscribeToLocationUpdates runs, each enabled provider's last known fix and later fixes go
 * through broadcast() as local broadcasts under ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST.
 * Unbinding removes the shared listener, which stops updates from both providers.
 */
package com.ixtevo.v1.mcore.ui.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Bound while a screen is open: asks Android's LocationManager for fixes and hands each one on as
 * a local broadcast, which ForegroundOnlyBroadcastReceiver turns into a Location.
 */
class ForegroundOnlyLocationService : Service() {

    companion object {
        const val ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST =
            "com.ixtevo.v1.mcore.ui.location.action.FOREGROUND_ONLY_LOCATION_BROADCAST"
        const val EXTRA_LOCATION = "com.ixtevo.v1.mcore.ui.location.extra.LOCATION"
        /**
         * Minimum interval between updates that is passed to requestLocationUpdates: 60 seconds.
         */
        private const val MIN_TIME_MS = 60_000L
        /**
         * Minimum movement, in metres, before an update is passed on.
         */
        private const val MIN_DISTANCE_M = 10f
    }

    inner class LocalBinder : Binder() {
        fun getService(): ForegroundOnlyLocationService = this@ForegroundOnlyLocationService
    }

    private val binder = LocalBinder()
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * One listener serves both providers, so a single removeUpdates call in onUnbind stops both.
     */
    private val listener = LocationListener { location -> broadcast(location) }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onUnbind(intent: Intent?): Boolean {
        locationManager.removeUpdates(listener)
        // Returning false means a later bind goes through onBind again rather than onRebind.
        return false
    }

    /**
     * Without the location permission nothing is asked, and the screens keep their null location.
     */
    fun subscribeToLocationUpdates() {
        try {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                // Disabled providers are skipped. If GPS and network are both off, nothing is
                // broadcast.
                if (!locationManager.isProviderEnabled(provider)) continue
                // The cached fix is sent at once, so a screen does not wait up to a minute for the
                // first update.
                locationManager.getLastKnownLocation(provider)?.let { broadcast(it) }
                // Updates are delivered on the main looper, so broadcasts are sent from the main
                // thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            // A missing permission stops the loop at the first provider that throws. No error
            // reaches the caller.
            e.printStackTrace()
        }
    }

    private fun broadcast(location: Location) {
        val intent = Intent(ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST).putExtra(EXTRA_LOCATION, location)
        // Only receivers registered with this same LocalBroadcastManager for the action get the
        // intent.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }
}
