/*
 * Turns each location broadcast into a LiveData value for observers.
 */
package com.ixtevo.v1.mcore.ui.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData

/**
 * Receives the fixes that ForegroundOnlyLocationService broadcasts.
 */
class ForegroundOnlyBroadcastReceiver : BroadcastReceiver() {

    val retrieveLocation = MutableLiveData<Location?>()

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the EXTRA_LOCATION extra sets the value to null. LiveData's value
        // setter must run on the main thread.
        retrieveLocation.value = intent.getParcelableExtra(ForegroundOnlyLocationService.EXTRA_LOCATION)
    }
}
