/*
 * Lets a model report whether its current fields allow it to be saved.
 */
package com.garmevo.db.realm

interface WriteValidatable {
    fun isValidForWrite(): Boolean
}
