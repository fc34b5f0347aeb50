package com.garmevo.sw.utils

/**
 * Static holder for the provider that creates the UserRecords implementation.
 */
object UserRecordsModule {
    /**
     * Creates the UserRecords instance; defaults to UserRecordsImpl.
     */
    var provider: () -> UserRecords = { UserRecordsImpl() }

    /**
     * Created from the provider on first access.
     */
    internal val userRecords: UserRecords by lazy { provider() }
}
