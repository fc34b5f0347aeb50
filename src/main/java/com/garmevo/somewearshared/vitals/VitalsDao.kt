/*
 * Generic lookup and write operations for vitals records, keyed by session id.
 */
package com.garmevo.somewearshared.vitals

interface VitalsDao<T> {
    fun findBySessionId(sessionId: Long): Vital<T>
    fun findFirst(): Vital<T>
    fun insert(entity: Vital<T>)
    fun upsert(entity: Vital<T>)
}
