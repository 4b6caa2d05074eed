/*
 * Robolectric tests that hand a push message to FFirebaseMessagingService and check the
 * notification it posts. receive delivers the message, postedIntent takes the intent behind the
 * one posted notification, and each test asserts where that intent leads for a given "action"
 * value.
 */
package com.ixtevo.v1.mcore.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.WorkManager
import com.galnolia.consolidadachilena.AppRun
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private fun receive(data: Map<String, String>, body: String) {
        AppRun.startWorkManager()
        val service = Robolectric.setupService(FFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage("server", data, RemoteMessage.Notification("Aviso", body)))
    }

    private fun postedIntent(): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() throws unless exactly one notification was posted, so a missing or duplicate
        // notification fails the test here.
        val notification = shadowOf(manager).allNotifications.single()
        // savedIntent is the Intent that the notification's PendingIntent was built from.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensTheApp() {
        receive(mapOf("action" to "1"), "Tienes una nueva noticia")
        val intent = postedIntent()
        assertEquals("com.galnolia.consolidadachilena.MainActivity", intent.component?.className)
        // get() waits for the query to finish; the check passes only if some work was tagged with
        // FWorker's fully qualified class name.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(FWorker::class.java.name).get()
        assertTrue(work.isNotEmpty())
    }

    @Test
    fun aLinkMessageOpensItsUrl() {
        receive(mapOf("action" to "3", "url" to "https://example.com/promo"), "Mira la campaña")
        val intent = postedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/promo"), intent.data)
    }
}
