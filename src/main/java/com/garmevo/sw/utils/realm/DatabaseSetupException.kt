package com.garmevo.sw.utils.realm

/**
 * A `DatabaseSetupException` is a type of exception that indicates an issue with
 * the database when running Realm set up flows.
 */
sealed class DatabaseSetupException : Throwable() {
    /**
     * Objects, since these failures carry no data, so one instance each is shared.
     */
    object RetrievingEncryptedDbFailed : DatabaseSetupException()
    object MigratingToEncryptedDbFailed : DatabaseSetupException()
}
