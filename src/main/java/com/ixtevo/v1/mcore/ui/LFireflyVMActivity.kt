/*
 * Gives activities a shared way to receive the device location while they are in the foreground.
 * The activity binds to ForegroundOnlyLocationService in onCreate and again in onRestart, and
 * unbinds in onStop; when the binder connects, it asks the service to subscribe to location
 * updates. Locations come back as a local broadcast, which ForegroundOnlyBroadcastReceiver turns
 * into an observable value that is copied into mLocation; the receiver is registered only between
 * onResume and onPause. If fine location permission is missing it is requested, sometimes after a
 * rationale snackbar, and a denial shows a snackbar that opens the app's system settings page.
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
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyBroadcastReceiver
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyLocationService
import com.google.android.material.snackbar.Snackbar

@Deprecated(
    message = "We are going to replace with LFireflyActivity",
    replaceWith = ReplaceWith(
        expression = "LFireflyActivity",
        imports = ["com.ixtevo.v1.mcore.ui.LFireflyActivity"]
    ),
    level = DeprecationLevel.WARNING
)
/**
 * Subclasses inherit the binding, receiver and permission handling; T is only handed on to
 * FireflyVMActivity.
 */
abstract class LFireflyVMActivity<T : ViewModel> : FireflyVMActivity<T>() {

    // Checking the location Services
    private var foregroundOnlyLocationServiceBound = false

    // Provides location updates for while-in-use feature.
    private var foregroundOnlyLocationService: ForegroundOnlyLocationService? = null

    // Listens for location broadcasts from ForegroundOnlyLocationService.
    private lateinit var foregroundOnlyBroadcastReceiver: ForegroundOnlyBroadcastReceiver

    /**
     * Read lazily from the MDataInjector instance; its appId builds the settings URI in
     * showSnackBarSettings.
     */
    @Suppress("PropertyName")
    protected val appInfo: MAppInfo by lazy { MDataInjector.instance.mAppInfo }

    /**
     * Holds the last non-null location from the receiver; it stays null until the first broadcast
     * arrives while the activity is observing.
     */
    var mLocation: Location? = null

    /**
     * Anchor for the permission snackbars when set through setViewContent; when null, the window's
     * decor root view is used.
     */
    var mContentSnackBarView: View? = null

    //region MAIN_METHOD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // startService
        startService()

        // Initialize a broadcast receiver
        foregroundOnlyBroadcastReceiver = ForegroundOnlyBroadcastReceiver()
        // The observer is tied to this activity's lifecycle, and null values are skipped, so
        // mLocation keeps its previous location.
        foregroundOnlyBroadcastReceiver.retrieveLocation.observe(this, Observer { location ->
            location?.let { mLocation = it }
        })

        // Check if the foreground permission is approved
        if (foregroundPermissionApproved()) {
            if (foregroundOnlyLocationService == null)
                startService()
        } else requestForegroundPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so location broadcasts sent while the
        // activity is paused are not delivered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            foregroundOnlyBroadcastReceiver,
            IntentFilter(ForegroundOnlyLocationService.ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(foregroundOnlyBroadcastReceiver)
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // Binds again after onStop released the binding.
        startService()
    }

    override fun onStop() {
        // The flag is set only in onServiceConnected, so unbinding happens only after a connection
        // was reported.
        if (foregroundOnlyLocationServiceBound) {
            unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyLocationServiceBound = false
        }
        super.onStop()
    }
    //endregion

    private fun foregroundPermissionApproved(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * If a rationale should be shown, this shows the rationale snackbar, whose action asks
     * again. Otherwise it asks directly.
     */
    private fun requestForegroundPermissions() {
        // If the user has already refused once, the rationale snackbar comes first and its OK
        // action makes the real request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showSnackBarRequestPermission()
        } else {
            mLog.e(":) -> Request foreground only permission")
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        // Ask for foreground permission.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            RQ_PERMISSIONS_REQUEST
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mLog.e(":) -> onRequestPermissionResult requestCode $requestCode    ")
        // Only results for request code 25 are handled; other codes go no further than super.
        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            if (grantResults.isEmpty()) {
                // If user interaction was interrupted, the permission request
                // is cancelled and you receive empty arrays.
                MGlobalLog.getInstance().d(":) -> User interaction was cancelled.")

            } else when (grantResults[0]) {
                // Subscribing needs a bound service; if the binder has not connected yet, the safe
                // call does nothing and onServiceConnected subscribes later.
                PackageManager.PERMISSION_GRANTED -> {
                    // Permission was granted.
                    foregroundOnlyLocationService?.subscribeToLocationUpdates()
                }
                else -> showSnackBarSettings()
            }
        }
    }

    /**
     * Lets a subclass choose which view the permission snackbars attach to.
     */
    fun setViewContent(view: View) {
        this.mContentSnackBarView = view
    }

    //region showSnackBarSetting
    private fun showSnackBarSettings() {
        // The snackbar is skipped if neither view is available.
        val contentView = mContentSnackBarView ?: window.decorView.rootView
        // Build a snackBar message with a button action
        contentView?.let { mView ->
            Snackbar.make(
                mView,
                R.string.permission_denied_explanation,
                Snackbar.LENGTH_LONG
            )
                .setAction(R.string.settings) {
                    // Build intent that displays the App settings screen.
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Builds a URI of the form package:<appId>, which points the settings
                        // screen at this app's details page.
                        data = Uri.fromParts(
                            "package",
                            appInfo.appId,
                            null
                        )
                        // Starts the settings screen in a new task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
                .show()
        }
    }

    private fun showSnackBarRequestPermission() {
        val contentView = mContentSnackBarView ?: window.decorView.rootView
        contentView?.let { mView ->
            Snackbar.make(
                mView,
                R.string.permission_rationale,
                Snackbar.LENGTH_LONG
            )
                .setAction(R.string.ok) {
                    requestPermissions()
                }
                .show()
        }
    }

    //endregion

    // region Service Connection

    private val foregroundOnlyServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast only works for the service's in-process LocalBinder; any other binder type
            // throws ClassCastException here.
            val binder = service as ForegroundOnlyLocationService.LocalBinder
            foregroundOnlyLocationService = binder.getService()
            foregroundOnlyLocationServiceBound = true
            // Subscription is requested as soon as the binder arrives, without checking the
            // location permission.
            if (foregroundOnlyLocationService != null)
                foregroundOnlyLocationService?.subscribeToLocationUpdates()
            else mLog.e(":) -> Service Not Bound")
            mLog.e("onServiceConnected -> binder.service")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mLog.e("onServiceDisconnected ->")
            // Called when the service's process goes away unexpectedly; clearing both fields stops
            // onStop from unbinding and stops the permission result from subscribing.
            foregroundOnlyLocationService = null
            foregroundOnlyLocationServiceBound = false
        }
    }

    private fun startService() {
        val serviceIntent = Intent(this, ForegroundOnlyLocationService::class.java)
        // Only binds and never calls Context.startService; BIND_AUTO_CREATE creates the service if
        // needed, and its lifetime follows the binding, which onStop releases.
        bindService(
            serviceIntent,
            foregroundOnlyServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    companion object {
        /**
         * Request code sent with the permission request and matched in onRequestPermissionsResult.
         */
        const val RQ_PERMISSIONS_REQUEST = 25
    }
    // endregion
}
