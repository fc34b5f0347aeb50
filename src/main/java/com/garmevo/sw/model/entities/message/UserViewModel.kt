/*
 * Identifies a user for display: a contact's details, the current user, or unknown.
 */
package com.garmevo.sw.model.entities.message

sealed class UserViewModel {
    data class User(
        val id: String,
        val userAccountId: String?,
        val identityId: String?,
        val displayName: String
    ) : UserViewModel()

    object Me : UserViewModel()

    object Unknown : UserViewModel()
}
