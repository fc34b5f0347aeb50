// Stand-in for Firebase Cloud Messaging, Google's push service, a host part that can't be had: the
// served firebase-messaging 22.0.0 makes its token only through a default FirebaseApp, which needs
// a Firebase project and key that are not to be had (none is invented). This class replaces the
// served class of the same name, written from the app's calls (sw/utils/NotificationUtilImpl.kt):
// the token is made here at random, one for the install until it is deleted. The push service's
// side is here too: what a server sends to a token is held, with the message id the service gives
// it, for the phone that has the token, whose host (the start) hands it to the app as a broadcast.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

class FirebaseMessaging private constructor() {
    private var installToken: String? = null

    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) {
            installToken ?: ByteArray(32).also(SecureRandom()::nextBytes).joinToString("") { "%02x".format(it) }.also { installToken = it }
        })

    fun deleteToken(): Task<Void> {
        synchronized(this) { installToken = null }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()
        private val held = ConcurrentLinkedQueue<Pair<String, Map<String, String>>>()

        @JvmStatic
        fun getInstance() = instance

        /** A server's push of [data] to [token]. */
        fun send(token: String, data: Map<String, String>) {
            held += token to data + ("google.message_id" to UUID.randomUUID().toString())
        }

        /** The pushes held for this install's token, taken by the phone's host; those for a token no longer held are dropped. */
        fun take(): List<Map<String, String>> = generateSequence { held.poll() }.toList()
            .filter { (token, _) -> token == synchronized(instance) { instance.installToken } }.map { it.second }
    }
}
