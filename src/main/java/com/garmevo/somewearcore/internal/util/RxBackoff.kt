package com.garmevo.somewearcore.internal.util

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Retry handler: each upstream error is mapped to a timer whose delay grows with the square of the
 * attempt number.
 */
class RxBackoff(private val jitter: Jitter = DefaultJitter(), private val delay: Long, private val max: Long, private val unit: TimeUnit, private val retries: Int) : Function<Observable<out Throwable>, Observable<Long>> {

    override fun apply(observable: Observable<out Throwable>): Observable<Long> {
        // Pairs each error with attempts 1..retries, so the zip completes after `retries` errors
        // and no further timers are emitted.
        val retrySequence = observable.zipWith(Observable.range(1, retries), { _, retryCount -> retryCount })
        // Example: delay 100, attempt 3 and jitter 1.0 give 100 * 9 = 900 units, capped at max.
        return retrySequence.flatMap { attemptNumber -> Observable.timer(getNewInterval(attemptNumber), unit) }
    }

    // Calculates the new backoff interval
    private fun getNewInterval(retryCount: Int): Long {
        // Calculate the new interval by multiplying delay * retryCount^2, then apply jitter
        val newInterval = (delay * retryCount.toDouble().pow(2.0) * jitter.get()).toLong()
        // Make sure new interval is not less than 0 (negative integers), if so set the new interval to be unlimited
        return min(if (newInterval < 0) Long.MAX_VALUE else newInterval, max)
    }
}
