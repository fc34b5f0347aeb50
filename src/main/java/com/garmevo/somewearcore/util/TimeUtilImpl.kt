/*
 * Supplies the current time from an NTP-synchronised clock once it has synced, and from the device
 * clock otherwise. start() subscribes once to TrueTimeRx initialisation on the io scheduler and
 * records the success moment in initializedTime. now() reads that marker and the subscription to
 * decide which clock to use. destroy() disposes the subscription, so now() falls back to the
 * device clock until start() runs again.
 */
package com.garmevo.somewearcore.util

import android.content.Context
import android.os.SystemClock
import com.instacart.library.truetime.TrueTimeRx
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

internal class TimeUtilImpl(
    context: Context,
    private val log: Logger = LoggerModule.logger(TimeUtil::class.qualifiedName!!)
) : TimeUtil {

    /**
     * If building with the shared-preferences cache throws, a builder without the cache is used,
     * keeping the same 3-second connection timeout.
     */
    private val trueTime = try {
        TrueTimeRx.build()
            .withSharedPreferencesCache(context)
            .withConnectionTimeout(3_000)
    } catch (e: Throwable) {

        TrueTimeRx.build()
            .withConnectionTimeout(3_000)
    }
    private var disposable: Disposable? = null
    /**
     * Zero means not synced; any other value is the elapsedRealtimeNanos reading taken when
     * initialisation succeeded.
     */
    private var initializedTime = AtomicLong(0)


    override fun start() {
        // A live subscription makes repeated calls no-ops; only destroy() clears it.
        if (disposable != null)
            return

        val logger = LogModule.logger("TimeUtilImpl")
        if (logger.isDebugEnabled)
            logger.debug("trueTime: will init")
        disposable = try {
            trueTime.initializeRx("time.google.com")
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    {
                        // The stored value is 0 or an earlier reading, so this is nearly always
                        // true. For example, a success at 5e9 ns from an earlier start and a
                        // failure at 9e9 ns gives 5e9 < 9e9, which clears the marker.
                        val shouldReset = initializedTime.get() < SystemClock.elapsedRealtimeNanos()
                        if (log.isWarnEnabled)
                            LoggerModule.provider(Logger::class.simpleName ?: "")
                                .warn("trueTime: failed to initialize; reset=${shouldReset}", it)
                        if (shouldReset)
                            initializedTime.set(0)
                    },
                    {
                        initializedTime.set(SystemClock.elapsedRealtimeNanos())
                        if (log.isDebugEnabled)
                            log.debug("trueTime: initialized $this; date=$it; phone=${SystemClock.elapsedRealtimeNanos()}")
                    }
                )
        } catch (e: Throwable) {
            if (log.isWarnEnabled)
                LoggerModule.provider(Logger::class.simpleName ?: "").warn("trueTime: failed to init", e)
            null
        }
    }

    override fun destroy() {
        val logger = LogModule.logger("TimeUtilImpl")
        if (logger.isDebugEnabled)
            logger.debug("trueTime: destroy")
        disposable?.dispose()
        disposable = null
    }

    override fun now(): Date {
        // Either condition sends callers to the device clock instead of network time.
        return if (disposable == null || initializedTime.get() == 0L)
            Date()
        else {
            try {
                TrueTimeRx.now()
            } catch (e: Throwable) {
                if (LogModule.logger("TimeUtilImpl").isWarnEnabled)
                    LoggerModule.provider(Logger::class.simpleName ?: "").warn("trueTime: failed to get time", e)
                Date()
            }
        }
    }
}
