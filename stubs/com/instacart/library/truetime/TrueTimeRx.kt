// Stand-in for TrueTime's Rx client (served by no registry), written from its caller
// somewearcore/util/TimeUtilImpl.kt. Plain: it asks no NTP server; it serves the device clock,
// and initializeRx answers with the device's time.
package com.instacart.library.truetime

import android.content.Context
import io.reactivex.Single
import java.util.Date

class TrueTimeRx private constructor() {
    fun withSharedPreferencesCache(context: Context) = this

    fun withConnectionTimeout(milliseconds: Int) = this

    fun initializeRx(ntpHost: String): Single<Date> = Single.fromCallable { Date() }

    companion object {
        @JvmStatic
        fun build() = TrueTimeRx()

        @JvmStatic
        fun now() = Date()
    }
}
