// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not the real library): a plain
// Service whose two callbacks the app overrides; nothing here talks to Google's servers, so a
// message reaches onMessageReceived only when a caller hands one in.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
