// Stand-in for Firebase Authentication (served by no registry), written from its caller
// sw/utils/auth/FirebaseAuthProvider.kt. Sign-in is a service: this stand-in is plain. No user is
// ever signed in (currentUser stays null), so there is no token; signing in fails. A listener is
// told the state when it is added and on each sign-out.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    val currentUser: FirebaseUser? = null

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<Void> =
        Tasks.forException(UnsupportedOperationException("sign-in stand-in: no sign-in service"))

    fun signOut() {
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A signed-in user; the stand-in FirebaseAuth never has one. */
abstract class FirebaseUser {
    abstract val uid: String
    abstract val email: String?
    abstract val displayName: String?

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

class GetTokenResult(val token: String?)
