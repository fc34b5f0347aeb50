package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withStringList
import java.util.Date

/**
 * A global counter for Bluetooth scans, persisted in an [AppPreference]. [logScanStarted] records
 * a started scan; [reachedScanLimit] tells whether [systemScanLimit] scans were started within the
 * last 30 seconds.
 */
internal object GlobalBluetoothScanCounter: Log() {

    /**
     * The maximum number of scans allowed within 30 seconds.
     */
    private const val systemScanLimit: Int = 5

    /**
     * The latest scan times in milliseconds, stored as strings, starting with the most recent scan.
     */
    private val latestScanTimes: AppPreference<List<String>> =
        AppPreference.withStringList("GlobalBluetoothScanCounter.latestScans").defaultValue(
        provider = {
            emptyList()
        }
    )

    /**
     * Saves a log that a scan was initiated now.
     */
    fun logScanStarted() {
        // The default value supplies an empty list, so the value is expected to be non-null.
        val scans = latestScanTimes.value!!.toMutableList()

        // Erase the oldest entries so that no more than [systemScanLimit] remain once the
        // newest scan is added.
        while (scans.count() >= systemScanLimit) {
            // With a limit of 5 the list is cut to 4 entries here, so it holds at most 5 after the
            // insert.
            scans.removeLastOrNull()
        }

        // The newest scan is inserted at the beginning, so the oldest scan stays at the end.
        scans.add(0, Date().time.toString())

        // Save our modified list of latest scan times.
        latestScanTimes.value = scans.toList()
    }

    /**
     * If true, at least [systemScanLimit] scans were started within the last 30 seconds. If false,
     * we have available scans left.
     */
    fun reachedScanLimit(): Boolean {
        // Entries that do not parse as a Long are ignored.
        val scans = latestScanTimes.value!!.mapNotNull { it.toLongOrNull() }

        // Filter and keep all recent scans that are no more than 30 seconds ago.
        val cutoff = Date().time - 30000
        val filteredDates = scans
            .filter {
                it > cutoff
            }
        // At most 5 times are stored, so this is true only when all stored scans fall inside the
        // window.
        return filteredDates.count() >= systemScanLimit
    }
}
