/*
 * Single-method contract for reporting whether an object may be written.
 */
package com.garmevo.sw.model.entities

interface WriteValidatable {
    fun isValidForWrite(): Boolean
}
