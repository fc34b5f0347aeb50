/*
 * Gives implementers a default debugUserRecords getter that reads DebugUserRecords.instance on
 * every access.
 */
package com.garmevo.sw.utils

interface HasDebugUserRecords {
    val debugUserRecords: DebugUserRecords get() {
        return DebugUserRecords.instance
    }
}
