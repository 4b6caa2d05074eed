/*
 * Gives location-aware screens a base that binds to ForegroundOnlyLocationService, asks it for
 * location updates and keeps the newest fix in mLocation. Fixes arrive from the service as local
 * broadcasts to ForegroundOnlyBroadcastReceiver, whose retrieveLocation LiveData this fragment
 * observes. Binding is requested in onCreate and onStart and released in onStop. The receiver is
 * registered in onResume and unregistered in onPause, so broadcasts reach it only while the
 * fragment is resumed. When ACCESS_FINE_LOCATION is missing, onCreate starts a request flow that
 * ends in onRequestPermissionsResult, which either subscribes the bound service or offers a
 * snackbar leading to the app's settings page.
 */
package com.ixtevo.v1.mcore.ui.fragment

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixtevo.v1.mcore.core.model.MAppInfo
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.ui.R
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyBroadcastReceiver
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyLocationService
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses read mLocation for the latest fix and may call setViewContent to choose where the
 * permission snackbars appear.
 */
abstract class LFireflyFragment : FireflyFragment() {

    /**
     * RQ_PERMISSIONS_REQUEST (25) tags the location request; onRequestPermissionsResult ignores
     * results that carry any other code.
     */
    companion object {
        // Requesting permissions
        const val RQ_PERMISSIONS_REQUEST = 25
    }

    /**
     * Resolved on first access; here it only supplies the package part of the settings URI.
     */
    protected val appInfo: MAppInfo by lazy { MDataInjector.instance.mAppInfo }

    /**
     * When null, the snackbars fall back to the fragment's own root view.
     */
    var mContentSnackBarView: View? = null

    /**
     * Stays null until the first non-null fix arrives, and later null emissions never clear it.
     */
    var mLocation: Location? = null
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected or onStop, so unbindService
     * is only called while a connection is recorded.
     */
    private var foregroundOnlyLocationServiceBound: Boolean = false
    /**
     * Non-null only between connection and disconnection; a permission grant that arrives earlier
     * skips the subscribe call through the safe call.
     */
    private var foregroundOnlyLocationService: ForegroundOnlyLocationService? = null
    /**
     * Assigned in onCreate, and onResume and onPause rely on it, so it must not be read before
     * onCreate.
     */
    private lateinit var foregroundOnlyBroadcastReceiver: ForegroundOnlyBroadcastReceiver

    // Monitors connection to the while-in-use service.
    private val foregroundOnlyServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast holds only if the binder comes from ForegroundOnlyLocationService; any
            // other IBinder throws ClassCastException.
            val binder = service as ForegroundOnlyLocationService.LocalBinder
            foregroundOnlyLocationService = binder.getService()
            foregroundOnlyLocationServiceBound = true
            if (foregroundOnlyLocationService != null) {
                // Each new connection, including the one after onStart binds again, requests
                // updates once more.
                foregroundOnlyLocationService!!.subscribeToLocationUpdates()
            } else {

                mLog.e(":) -> Service Not Bound")
            }

            mLog.e("onServiceConnected -> binder.service")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mLog.e("onServiceDisconnected ->")
            // Android calls this when the service's process is lost, not on unbindService, so the
            // reference and flag are cleared here as well.
            foregroundOnlyLocationService = null
            foregroundOnlyLocationServiceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startService()
        foregroundOnlyBroadcastReceiver = ForegroundOnlyBroadcastReceiver().apply {
            // With the fragment as owner, the observer is active only while the fragment is
            // started and is removed on destroy.
            retrieveLocation.observe(this@LFireflyFragment) { location->

                if (location != null) {
                    mLocation = location
                }

            }
        }




        if (foregroundPermissionApproved()) {
            // Connection callbacks are delivered later on the main thread, so inside onCreate this
            // field still reflects no completed connection.
            if (foregroundOnlyLocationService == null) {
                startService()
            }
        } else {
            requestForegroundPermissions()
        }


    }

    override fun onStart() {
        super.onStart()
        // Binds again after onStop released the binding.
        startService()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onPause, which keeps each registration matched by exactly
        // one removal.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            foregroundOnlyBroadcastReceiver,
            IntentFilter(
                ForegroundOnlyLocationService.ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST
            )
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            foregroundOnlyBroadcastReceiver
        )
        super.onPause()
    }

    override fun onStop() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag gates the call.
        if (foregroundOnlyLocationServiceBound) {
            requireContext().unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyLocationServiceBound = false
        }
        super.onStop()
    }

    private fun foregroundPermissionApproved(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun requestForegroundPermissions() {
        // True when the user has denied before but can still be asked; the snackbar's OK action
        // then issues the request, otherwise it is issued at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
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
        // Asked through the fragment, so the answer reaches onRequestPermissionsResult below.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RQ_PERMISSIONS_REQUEST
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        mLog.e(":) -> onRequestPermissionResult requestCode $requestCode    ")

        when (requestCode) {

            RQ_PERMISSIONS_REQUEST -> when {
                grantResults.isEmpty() ->
                    // If user interaction was interrupted, the permission request
                    // is cancelled and you receive empty arrays.
                    mLog.e(":) -> User interaction was cancelled.")

                // Index 0 is ACCESS_FINE_LOCATION, the only permission that requestPermissions
                // asks for.
                grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                    // Permission was granted.

                    foregroundOnlyLocationService?.subscribeToLocationUpdates()

                else -> {

                    // Permission denied.
                    showSnackBarSettings()
                }
            }
        }


    }

    /**
     * Call this before a permission result arrives so that the snackbars anchor to the given view.
     */
    fun setViewContent(view: View) {
        mContentSnackBarView = view
    }


    /**
     * Shows a [Snackbar].
     */
    private fun showSnackBarSettings() {
        var v = mContentSnackBarView
        // view is null outside the view's lifetime, and then no snackbar is shown.
        if (v == null) v = view
        if (v != null) {
            Snackbar.make(
                v, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG
            )
                .setAction(R.string.settings) {
                    // Build intent that displays the App settings screen.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Produces "package:" followed by appInfo.appId, which selects the details
                    // screen for that package.
                    val uri = Uri.fromParts(
                        "package", appInfo.appId, null
                    )
                    intent.data = uri
                    // Opens the settings screen in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }.show()
        }

    }



    /**
     * Shows a [Snackbar] using [R.string.permission_rationale].
     *
     */
    private fun showSnackBarRequestPermission() {
        var v = mContentSnackBarView
        if (v == null) v = view
        if (v != null) {
            Snackbar.make(
                v, R.string.permission_rationale, Snackbar.LENGTH_LONG
            ).setAction(R.string.ok) { // Request permission
                requestPermissions()
            }.show()
        }
    }

    private fun startService() {
        // An explicit intent for the service class; BIND_AUTO_CREATE creates the service if it is
        // not running, and the result comes back through foregroundOnlyServiceConnection.
        val serviceIntent = Intent(requireContext(), ForegroundOnlyLocationService::class.java)
        requireContext().bindService(serviceIntent,foregroundOnlyServiceConnection,Context.BIND_AUTO_CREATE)


    }

}
