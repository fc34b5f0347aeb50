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
    return UserResponse(
        id = account.id,
        name = account.full_name.takeIfNotEmpty() ?: full_name,
        role = account.workspace_role,
        account_id = account.workspace_id,
        activation_status = UserResponse.AccountStatus.Active,
        integration_type = IntegrationType.IntegrationTypeNone,
        identity_id = id,
        identity_external_id = external_id,
        identity_type = type.toUserIdentityType() ?: IdentityType.User,
        archived = isArchived,
        _email = email,
        _phone = phone_number,
        _username = username,
        style_settings = style_settings,
    )
}

/**
 * None maps to null so each caller picks its own default.
 */
fun IdentityRecord.Type.toUserIdentityType(): IdentityType? {
    return when (this) {
        IdentityRecord.Type.None -> null
        IdentityRecord.Type.User -> IdentityType.User
        IdentityRecord.Type.Integration -> IdentityType.Integration
        IdentityRecord.Type.Device -> IdentityType.Device
        IdentityRecord.Type.Resource -> IdentityType.Resource
    }
}
