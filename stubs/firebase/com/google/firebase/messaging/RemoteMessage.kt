// Stand-in for Firebase Cloud Messaging's RemoteMessage (not the real library): the sender, the
// data pairs and the notification part that FirebaseMessagingService.onMessageReceived reads.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification? = null
) {
    class Notification(val title: String?, val body: String?)
}
