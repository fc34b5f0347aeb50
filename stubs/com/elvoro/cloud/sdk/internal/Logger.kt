// Stand-in for the Elvoro cloud SDK's internal logger (served by no registry), written from its
// user, the SDK's UrlConnectionHttpClient.kt in src/main/java. It writes to logcat.
package com.elvoro.cloud.sdk.internal

import android.util.Log

internal object Logger {
    private const val TAG = "ElvoroCloud"

    fun v(message: String) {
        Log.v(TAG, message)
    }

    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
