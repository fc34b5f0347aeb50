/*
 * Maps between Contact entities and user protobuf messages. ContactMapper builds a UserResponse
 * from a contact. The extension functions test whether a contact matches a UserResponse, and merge
 * fields from a UserResponse, UserAccountDto or UserIdentityDto into an existing contact in place,
 * returning that same contact. Picker results become new contacts. Workspace assignment always
 * goes through updateWorkspace.
 */
package com.garmevo.sw.model.mappers

import com.aldanex.gen.UserProto
import com.garmevo.sw.model.entities.Contact
import android.content.Context
import com.aldanex.gen.MessageProto
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import com.garmevo.sw.utils.updateWorkspace

object ContactMapper {
    /**
     * A missing account id or phone number is sent as an empty string, since protobuf builder
     * setters reject null.
     */
    fun userResponseFromContact(contact: Contact): UserProto.UserResponse {
        return UserProto.UserResponse.newBuilder()
            .setId(contact.userAccountId ?: "")
            .setEmail(contact.email)
            .setPhoneNumber(contact.phoneNumber?.value ?: "")
            .setType(contact.identityType)
            .build()
    }
}

// add extension methods
fun Contact.matches(user: UserProto.UserResponse, workspace: Workspace?): Boolean {
    // A matching account id short-circuits before the workspace check, so it matches even across
    // workspaces.
    if (userAccountId != null && userAccountId == user.id) {
        return true
    }

    // Both contact and user must be in the same workspace, or both in none
    val contactWorkspace = this.workspace
    // Workspaces are compared with isIdentityEqual. A contact with no workspace matches only when
    // the given workspace is also null.
    val sameWorkspace = if (contactWorkspace != null) {
        workspace != null && contactWorkspace.isIdentityEqual(workspace)
    } else {
        workspace == null
    }
    if (!sameWorkspace) {
        return false
    }

    // we also want to look at phone numbers and emails
    if (email.isNotEmpty() && email == user.email) {
        return true
    }

    // Reached only when the workspaces agree and the emails differ or the contact's email is
    // empty.
    if (phoneNumber != null && phoneNumber?.value == user.phoneNumber) {
        return true
    }

    // As a last resort the integration types are compared. IntegrationTypeNone never counts as a
    // match, so two contacts without an integration do not match on this alone.
    return integrationType != MessageProto.IntegrationType.IntegrationTypeNone && integrationType == user.integrationType
}

/**
 * Email and phone are replaced only when the incoming value passes buildIfValid. Account and
 * identity ids are filled only while still null, and empty strings stay null. isArchived and the
 * workspace are always overwritten.
 */
fun Contact.updateFromUserResponse(context: Context?, user: UserProto.UserResponse, workspace: Workspace?): Contact {
    EmailAddress.buildIfValid(user.email)?.let {
        if (email != user.email) {
            email = user.email
        }
    }

    val phoneNumber = PhoneNumber.buildIfValid(user.phoneNumber)
    phoneNumber?.let {
        if (this.phoneNumber != it) {
            this.phoneNumber = it
        }
    }

    if (user.fullName.isNotEmpty()) {
        // For Geos integrations the stored name is the localized title, or the English fallback
        // when context is null, instead of fullName.
        name = buildContactName(context, user.fullName, user.integrationType)
    }

    if (userAccountId == null) {
        userAccountId = user.id.ifEmpty { null }
    }

    if (identityId == null) {
        identityId = user.identityId.ifEmpty { null }
    }

    if (localId != user.localId && user.localId.isNotEmpty()) {
        localId = user.localId
    }

    if (integrationType != user.integrationType) {
        integrationType = user.integrationType
    }

    // A non-personal workspace marks the contact as a tracking viewer. This function never clears
    // the flag.
    if (workspace != null && !workspace.isPersonal) {
        isTrackingViewer = true
    }
    if (identityType != user.type) {
        identityType = user.type
    }
    if (styleSettings != user.styleSettings) {
        styleSettings = user.styleSettings
    }
    isArchived = user.isArchived
    this.updateWorkspace(workspace)
    return this
}

private fun buildContactName(context: Context?, fullName: String, integrationType: MessageProto.IntegrationType): String {
    return if (integrationType == MessageProto.IntegrationType.IntegrationTypeGeos) {
        context?.getString(R.string.geos_conversation_title) ?: "Emergency Response"
    } else {
        fullName
    }
}

/**
 * Phone and Email results set the name (null becomes empty) and the picked value. ContactRealmId
 * sets only the id. Any other result leaves the defaults. The workspace is applied in every case.
 */
fun ContactPickerCoordinator.ContactPickerResult.toContact(workspace: Workspace?): Contact {
    val contact = Contact()

    when (this) {
        is ContactPickerCoordinator.ContactPickerResult.Phone -> {
            contact.name = this.name.orEmpty()
            contact.phoneNumber = this.phone
        }

        is ContactPickerCoordinator.ContactPickerResult.Email -> {
            contact.name = this.name.orEmpty()
            contact.email = this.email.value
        }

        is ContactPickerCoordinator.ContactPickerResult.ContactRealmId -> {
            contact.id = this.id
        }

        else -> {}
    }
    contact.updateWorkspace(workspace)
    return contact
}

/**
 * Numeric ids of 0 count as absent, e.g. id 42 becomes "42" while 0 leaves userAccountId null.
 * Unlike updateFromUserResponse, the workspace is set only when the contact has none.
 */
fun Contact.updateFromUserAccountDto(
    user: UserProto.UserAccountDto,
    workspace: Workspace?
): Contact {
    if (user.fullName.isNotEmpty() && name != user.fullName) {
        name = user.fullName
    }

    if (userAccountId == null) {
        userAccountId = user.id.takeIf { it != 0L }?.toString()
    }

    if (identityId == null) {
        identityId = user.identityId.takeIf { it != 0L }?.toString()
    }

    if (user.email.isNotEmpty() && emailAddress?.value != user.email) {
        emailAddress = EmailAddress.buildIfValid(user.email)
    }

    if (identityType != user.identityType) {
        identityType = user.identityType
    }

    isArchived = user.isArchived
    if (this.workspace == null) {
        this.updateWorkspace(workspace)
    }

    return this
}

/**
 * Touches only name, identityId, emailAddress and styleSettings. Archive state and workspace are
 * left as they were.
 */
fun Contact.updateFromUserIdentityDto(user: UserProto.UserIdentityDto): Contact {
    if (user.fullName.isNotEmpty() && name != user.fullName) {
        name = user.fullName
    }

    if (identityId == null) {
        identityId = user.id.takeIf { it != 0L }?.toString()
    }

    if (user.email.isNotEmpty() && emailAddress?.value != user.email) {
        emailAddress = EmailAddress.buildIfValid(user.email)
    }

    if (styleSettings != user.styleSettings) {
        styleSettings = user.styleSettings
    }

    return this
}
