/*
 * Background job that the messaging service enqueues for each data message. It only logs and
 * always reports success, so WorkManager does not retry it.
 */
package com.ixtevo.v1.mcore.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class FWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        private const val TAG = "MyWorker"
    }

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

}
