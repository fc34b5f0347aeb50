/*
 * Builds a UserResponse from an identity record and its account record, and maps the identity
 * record's type to the wire IdentityType.
 */
package com.garmevo.somewearshared.user

import com.aldanex.wire.AccountRecord
import com.aldanex.wire.IdentityRecord
import com.aldanex.wire.IdentityType
import com.aldanex.wire.IntegrationType
import com.aldanex.wire.UserResponse
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty

/**
 * activation_status is always Active and integration_type always None, whatever the records hold.
 */
fun IdentityRecord.toUserResponse(account: AccountRecord, isArchived: Boolean): UserResponse {
    // The account supplies the response id, workspace role and workspace id, and the record
    // supplies identity_id and the contact fields. fullName takes the record's name only when
    // takeIfNotEmpty drops the account's, and a None type becomes User.
    return UserResponse(
        id = account.id,
        fullName = account.full_name.takeIfNotEmpty() ?: full_name,
        workspace_role = account.workspace_role,
        workspace_id = account.workspace_id,
        status = UserResponse.AccountStatus.Active,
        integrationType = IntegrationType.IntegrationTypeNone,
        identity_id = id,
        external_id = external_id,
        type = type.toUserIdentityType() ?: IdentityType.User,
        is_archived = isArchived,
        email = email,
        phoneNumber = phone_number,
        username = username,
        style_settings = style_settings,
    )
}

/**
 * None maps to null so each caller picks its own default.
 */
fun IdentityRecord.Type.toUserIdentityType(): IdentityType? {
    // The when lists all five constants without else, so a new constant must be mapped before this
    // compiles.
    return when (this) {
        IdentityRecord.Type.None -> null
        IdentityRecord.Type.User -> IdentityType.User
        IdentityRecord.Type.Integration -> IdentityType.Integration
        IdentityRecord.Type.Device -> IdentityType.Device
        IdentityRecord.Type.Resource -> IdentityType.Resource
    }
}
