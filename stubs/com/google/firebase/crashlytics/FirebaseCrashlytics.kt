// Stand-in for Firebase Crashlytics (served by no registry), written from its caller
// sw/utils/CrashUtil.kt. Crash reporting is a service: this stand-in is plain and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun setUserId(identifier: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
