/*
 * Handles Firebase Cloud Messaging messages on the device. A message with a data payload has its
 * action, ids and url copied into this service's fields and enqueues a one-time FWorker. A message
 * with a notification body then posts a notification, and its tap opens either the url or the
 * app's launcher activity. The fields live as long as this service instance, so values read from
 * one message can decide how a later message is handled. Refreshed tokens are only logged.
 */
package com.ixtevo.v1.mcore.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.ixtevo.v1.mcore.core.enums.FNotificationEnum
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Chooses the tap target in setTypeNotification and starts at
     * FNotificationEnum.DEFAULT.action, which is handled like any unknown action.
     */
    private var mAction: Int = FNotificationEnum.DEFAULT.action
    private var mFunctionality: Int = -1
    private var mNew: Int = -1
    private var mUrl: String = ""

    companion object {
        private const val TAG = "MFirebaseMsgService"
        private const val ARG_ACTION = "action"
        private const val ARG_NEW_ID = "idnoticia"
        private const val ARG_FUNCTIONALITY_ID = "idfuncionalidad"
        private const val ARG_URL = "url"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.from)
        mUrl = ""
        // Only a non-empty data payload is parsed and schedules the worker. A message that carries
        // only a notification is routed by the action stored earlier, with the url already
        // cleared.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // Keys other than the url that are missing from this payload keep the values set
                // by an earlier message; the url is cleared for each message. A
                // non-numeric value makes toInt throw, which ends the loop, so later keys are not
                // read.
                remoteMessage.data.forEach {
                    when (it.key) {
                        ARG_ACTION -> mAction = it.value.toInt()
                        ARG_FUNCTIONALITY_ID -> mFunctionality = it.value.toInt()
                        ARG_NEW_ID -> mNew = it.value.toInt()
                        ARG_URL -> mUrl = it.value
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e(TAG, "Message data payload: " + remoteMessage.data)
            // The worker is enqueued even when parsing stopped early on a bad number.
            scheduleJob()
        }
        // This runs after the data payload is read, so the action and url parsed from this message
        // pick the tap target. A message without a notification body posts nothing.
        remoteMessage.notification?.let {
            Log.e(TAG, "Message Notification Body: " + it.body)
            it.body?.let { body ->
                setTypeNotification(body)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(FWorker::class.java).build()
        WorkManager.getInstance().beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * Only LINK with a non-empty url opens the url. For example, action LINK with url "" falls
     * back to the launcher activity, the same as FUNCTIONALITY, NEW or any other value.
     */
    private fun setTypeNotification(messageBody: String) {

        if (mAction == FNotificationEnum.FUNCTIONALITY.action) {
            notificationP(messageBody, goToActivityDefault())
        } else if (mAction == FNotificationEnum.NEW.action) {
            notificationP(messageBody, goToActivityDefault())
        } else if (mAction == FNotificationEnum.LINK.action) {

            if (mUrl.isNotEmpty()) {
                notificationP(messageBody, goToLink(mUrl))
            } else notificationP(messageBody, goToActivityDefault())

        } else notificationP(messageBody, goToActivityDefault())

    }

    /**
     * Builds an auto-cancelling notification titled with the app name, using the default
     * notification sound and the channel id read from resources.
     */
    private fun notificationP(messageBody: String, pendingIntent: PendingIntent) {

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_m_fcm_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        finish(notificationBuilder, messageBody, channelId)

    }

    private fun finish(
        notificationBuilder: NotificationCompat.Builder,
        messageBody: String,
        channelId: String
    ) {

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app is showing before the new one is posted.
        notificationManager.cancelAll()

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // The channel's description becomes the latest message body each time the channel is
            // created.
            channel.description = messageBody
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        startForeground(0, notificationBuilder.build())
        // The fixed id 0 means a new notification takes the place of the previous one.
        notificationManager.notify(0/* ID of notification */, notificationBuilder.build())
    }

    private fun goToActivityDefault(): PendingIntent {
        // The app's launcher activity, marked as a new task, because a service has no task of its
        // own.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_MAIN)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be sent only once.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    /**
     * Builds an ACTION_VIEW intent for the url, so the system picks whatever app handles that
     * link.
     */
    private fun goToLink(url: String): PendingIntent {
        var intent: Intent? = null

        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

    }


}
