/*
 * Location-aware base activity that binds ForegroundOnlyLocationService, asks for fine location
 * permission and keeps the latest fix in mLocation. The service is bound in onCreate and onStart,
 * and once the connection arrives it is told to subscribe to location updates; onStop unbinds it
 * when the bound flag is set. Fixes reach the activity through a receiver that is registered with
 * LocalBroadcastManager in onResume and unregistered in onPause, and they are passed on through
 * the receiver's LiveData. The permission flow checks the grant, then shows a rationale snack bar
 * or asks directly, and the result handler either subscribes the service or offers a snack bar
 * that opens the app settings.
 */
package com.ixtevo.v1.mcore.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyBroadcastReceiver
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyLocationService
import com.google.android.material.snackbar.Snackbar

/**
 * Firefly Template Location Activity Base class, capable to manage Permission Location
 */
abstract class LFireflyActivity : FireflyActivity() {

    /**
     * Set on connect and cleared on disconnect or in onStop; it guards unbindService so that it is
     * only called while bound.
     */
    private var foregroundOnlyLocationServiceBound = false

    /**
     * Anchor for the permission snack bars, set through setViewContent; when null they fall back
     * to the window's root decor view.
     */
    var mContentSnackBarView : View? = null
    /**
     * Latest fix from the receiver's LiveData; null until the first one arrives.
     */
    var mLocation : Location? = null
    /**
     * Resolved on first use; only the settings intent reads it.
     */
    protected val appInfo: MAppInfo by lazy { MDataInjector.instance.mAppInfo }

    // Provides location updates for while-in-use feature.
    private var foregroundOnlyLocationService: ForegroundOnlyLocationService? = null

    // Listens for location broadcasts from ForegroundOnlyLocationService.
    private lateinit var foregroundOnlyBroadcastReceiver: ForegroundOnlyBroadcastReceiver

    // Monitors connection to the while-in-use service.
    private val foregroundOnlyServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast expects the service's LocalBinder; any other binder throws
            // ClassCastException.
            val binder = service as ForegroundOnlyLocationService.LocalBinder
            foregroundOnlyLocationService = binder.getService()
            foregroundOnlyLocationServiceBound = true
            // Subscription starts as soon as the connection is made.
            if (foregroundOnlyLocationService != null)
                foregroundOnlyLocationService!!.subscribeToLocationUpdates()
            else
                mLog.e(":) -> Service Not Bound")
            mLog.e("onServiceConnected -> binder.service")
        }

        // Clearing the reference makes the safe call in onRequestPermissionsResult do nothing
        // until a new connection arrives.
        override fun onServiceDisconnected(name: ComponentName) {
            mLog.e("onServiceDisconnected ->")
            foregroundOnlyLocationService = null
            foregroundOnlyLocationServiceBound = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // UI to observe location updates.
        startService()
        // Must be created in onCreate because onResume registers it and onPause unregisters it,
        // and the lateinit field throws if it is read first.
        foregroundOnlyBroadcastReceiver = ForegroundOnlyBroadcastReceiver()
        // Observing with the activity as lifecycle owner delivers values only while it is started
        // and removes the observer on destroy; null values are ignored.
        foregroundOnlyBroadcastReceiver.retrieveLocation.observe(this, Observer {
            it?.let { location ->
                mLocation = location
            }
        })
        // Without the permission the request flow starts; with it, the service is bound again only
        // if no connection has been set yet.
        if (foregroundPermissionApproved()) {
            if (foregroundOnlyLocationService == null)
                startService()
        } else {
            requestForegroundPermissions()
        }
    }

    /**
     * Binding on every start pairs with the unbind in onStop.
     */
    override fun onStart() {
        super.onStart()
        startService()
    }

    override fun onResume() {
        super.onResume()
        // Only the service's location broadcast action is received, and only between onResume and
        // onPause.
        val serviceFilter = IntentFilter(ForegroundOnlyLocationService.ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            foregroundOnlyBroadcastReceiver,
            serviceFilter)
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundOnlyBroadcastReceiver)
        super.onPause()
    }

    override fun onStop() {
        // Calling unbindService for a connection that is not bound throws
        // IllegalArgumentException, hence the flag check.
        if (foregroundOnlyLocationServiceBound) {
            this.unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyLocationServiceBound = false
        }
        super.onStop()
    }


    /**
     * Returns the current state of the permissions needed.
     */
    private fun foregroundPermissionApproved(): Boolean {
        // Only ACCESS_FINE_LOCATION is checked; coarse location alone counts as not approved.
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this!!,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Requests ACCESS_FINE_LOCATION using
     * [ActivityCompat.requestPermissions].
     *
     *
     */
    private fun requestForegroundPermissions() {

        // This is false on the first request and after a permanent denial, so both cases go
        // straight to the system request.
        val provideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.ACCESS_FINE_LOCATION)

        // If the user denied a previous request, but didn't check "Don't ask again", provide
        // additional rationale.
        if (provideRationale) {
            showSnackBarRequestPermission()
        } else {
            mLog.e(":) -> Request foreground only permission")
            requestPermissions()
        }
    }
    /**
     * Requests ACCESS_FINE_LOCATION using
     * [ActivityCompat.requestPermissions].
     */
    private fun requestPermissions() {

        // The answer arrives later in onRequestPermissionsResult, where RQ_PERMISSIONS_REQUEST
        // (25) identifies it.
        ActivityCompat.requestPermissions(this!!,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            RQ_PERMISSIONS_REQUEST
        )

        // Request permission. It's possible this can be auto answered if device policy
        // sets the permission in a given state or the user denied the permission
        // previously and checked "Never ask again".

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        mLog.e(":) -> onRequestPermissionResult requestCode $requestCode    ")

        // Results with any other request code are only passed to super.
        when (requestCode) {
            RQ_PERMISSIONS_REQUEST -> when {
                grantResults.isEmpty() -> // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    MGlobalLog.getInstance().d(":) -> User interaction was cancelled.")
                // Only the first result is checked because exactly one permission is requested.
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> // Permission was granted.
                    foregroundOnlyLocationService?.subscribeToLocationUpdates()
                else -> {
                    // Permission denied.

                    showSnackBarSettings()
                }
            }
        }
    }

    /**
     * Call before the permission flow so that its snack bars attach to this view instead of the
     * decor root.
     */
    fun setViewContent(view: View){
        this.mContentSnackBarView = view
    }

    /**
     * Shown after a denial; its action opens this app's details screen in system settings.
     */
    private fun showSnackBarSettings(){
        val view = mContentSnackBarView
            ?: this.window.decorView.rootView
                    ?: null
        if(view != null) {
            // Permission denied.
            Snackbar.make(
                view,
                R.string.permission_denied_explanation,
                Snackbar.LENGTH_LONG
            )
                .setAction(R.string.settings) {
                    // Build intent that displays the App settings screen.
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Builds a package URI of the form package:<appId>, which selects the app
                        // whose details screen opens.
                        data = Uri.fromParts(
                            "package",
                            appInfo.appId,
                            null
                        )
                        // Settings opens in its own task rather than on this activity's task
                        // stack.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
                .show()
        }
    }

    /**
     * Shown when a rationale is due; tapping OK sends the system permission request again.
     */
    private fun showSnackBarRequestPermission(){
        val view = mContentSnackBarView
            ?: this.window.decorView.rootView
                    ?: null
        if(view != null) {
            Snackbar.make(
                view,
                R.string.permission_rationale,
                Snackbar.LENGTH_LONG
            )
                .setAction(R.string.ok) {
                    // Request permission
                    requestPermissions()
                }
                .show()
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, and the binding keeps it alive
     * until unbindService.
     */
    private fun startService() {
        bindService(
            Intent(this, ForegroundOnlyLocationService::class.java),
            foregroundOnlyServiceConnection,
            Context.BIND_AUTO_CREATE)
    }


    companion object {
        /**
         * The request and result handler must use this same code; otherwise the result falls
         * through the when and is ignored.
         */
        const val RQ_PERMISSIONS_REQUEST = 25
    }
}
