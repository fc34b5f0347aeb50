/*
 * Holds one SOS banner user's realm id and full name, compared by value.
 */
package com.garmevo.sw.ui.sos

data class SosUser(
    val realmId: String,
    val fullName: String
)
