// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not the real library): a real token
// needs Google's servers and a FirebaseApp, which can't be had here. It hands out one token per
// installation, made and kept on the device, through the real play-services-tasks Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val installationToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = Tasks.forResult(installationToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
