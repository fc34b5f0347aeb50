/*
 * Samples process CPU time and system memory about once a second, and publishes memory figures to
 * Compose state. initCpuStats launches a coroutine on the network scope. That coroutine runs
 * logStats, waits one second, then calls initCpuStats again to launch the next round. logStats
 * first updates the per-core tick arrays in place. It then reads memory through the stored
 * ActivityManager and posts a new SystemStats snapshot into stats.
 */
package com.garmevo.sw.ui.utils

import android.app.ActivityManager
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SystemStats {
    data class SystemStats(
        val cpuUsage: Float,
        val memoryInfo: ActivityManager.MemoryInfo,
        val nativeHeapSize: Long,
        val nativeHeapAllocatedSize: Long,
        val nativeHeapFreeSize: Long,
    )

    private var activityManager: ActivityManager? = null

    fun setActivityManager(value: ActivityManager?) {
        activityManager = value
    }
    fun getActivityManager(): ActivityManager? {
        return activityManager
    }

    private const val UPDATE_INTERVAL = 1000L

    /**
     * Starts with zeroed heap figures and an empty MemoryInfo; replacing stats.value is what
     * notifies Compose readers.
     */
    val stats: MutableState<SystemStats> = mutableStateOf(SystemStats(0f, ActivityManager.MemoryInfo(), 0, 0, 0))
    private val NUM_CORES = Runtime.getRuntime().availableProcessors()

    /**
     * Indexed by core slot 0 until NUM_CORES; the Diff arrays hold running totals across rounds,
     * and the Delta arrays hold only the latest step.
     */
    val cpuUsageDiff = LongArray(NUM_CORES)
    val systemUsageDiff = LongArray(NUM_CORES)
    val cpuUsageDelta = LongArray(NUM_CORES)
    val systemUsageDelta = LongArray(NUM_CORES)
    val prevCpuTicks = LongArray(NUM_CORES)
    val prevSystemTicks = LongArray(NUM_CORES)

    /**
     * Each call starts its own self-repeating chain, so calling it twice gives two chains.
     */
    fun initCpuStats() {
        Scopes.network().launch {
            logStats()
            delay(UPDATE_INTERVAL)
            initCpuStats()
        }
    }

    fun logStats() {
        logCpuUsage()
        logMemory()
    }

    // Accumulates process CPU time and wall-clock time deltas for each core slot
    private fun logCpuUsage() {
        for (core in 0 until NUM_CORES) {
            // Every slot reads the same process-wide clocks. On the first round prev is 0, so the
            // delta is the whole elapsed value, e.g. 1500 ms.
            val cpuTicks: Long = Process.getElapsedCpuTime()
            cpuUsageDelta[core] = cpuTicks - prevCpuTicks[core]

            val systemTicks = SystemClock.elapsedRealtime()
            systemUsageDelta[core] = systemTicks - prevSystemTicks[core]

            cpuUsageDiff[core] = cpuUsageDiff[core] + cpuUsageDelta[core]
            systemUsageDiff[core] = systemUsageDiff[core] + systemUsageDelta[core]

            // Previous values are re-read after the update, so time spent between the reads is not
            // counted in the next delta.
            prevCpuTicks[core] = Process.getElapsedCpuTime()
            prevSystemTicks[core] = SystemClock.elapsedRealtime()
            val memInfo = ActivityManager.MemoryInfo()
            if (core != 0) {
                val cpuDiff = cpuUsageDiff[core]
                val systemDiff = systemUsageDiff[core]
            }
        }
    }

    private fun logMemory() {
        val memInfo = ActivityManager.MemoryInfo().let {
            // getMemoryInfo fills the passed object in place, which is why let returns it.
            // setActivityManager must have stored a non-null manager first, or the !! throws.
            activityManager!!.getMemoryInfo(it)
            it
        }

        // memInfo is captured now, but the native heap figures are read only when the launched
        // coroutine runs.
        Scopes.network().launch {
            stats.value = SystemStats(
                0f,
                memInfo,
                Debug.getNativeHeapSize(),
                Debug.getNativeHeapAllocatedSize(),
                Debug.getNativeHeapFreeSize()
            )
        }
    }
}
