/*
 * Gives implementers a default userRecords getter that reads UserRecordsModule.userRecords on
 * every access.
 */
package com.garmevo.sw.utils

interface HasUserRecords {
    val userRecords: UserRecords get() = UserRecordsModule.userRecords
}
