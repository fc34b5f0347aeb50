/*
 * Maps server account and identity protobufs onto the app's own records. A UserAccountDto becomes
 * a Workspace entity whose membership flag comes from the account status. An IdentityRecord paired
 * with its AccountRecord becomes a UserResponse.
 */
package com.garmevo.sw.model.mappers

import com.aldanex.gen.AccountRecordProto
import com.aldanex.gen.IdentityRecordProto
import com.aldanex.gen.MessageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.extension.takeIfNotEmpty
import com.garmevo.sw.model.entities.Workspace

/**
 * Closed status counts as archived. Deleted is a separate status tested by isDeleted, so one
 * account never satisfies both.
 */
fun UserProto.UserAccountDto.isArchived(): Boolean {
    return this.accountStatus == UserProto.UserResponse.AccountStatus.Closed
}

fun UserProto.UserAccountDto.isDeleted(): Boolean {
    return this.accountStatus == UserProto.UserResponse.AccountStatus.Deleted
}

fun UserProto.UserAccountDto.toWorkspace(): Workspace {
    return Workspace().apply {
        this.userAccountId = this@toWorkspace.id.toString()
        this.identityId = this@toWorkspace.identityId.toString()
        this.workspaceId = this@toWorkspace.workspaceId.toString()
        this.userAccountName = this@toWorkspace.fullName
        // Membership holds only for statuses other than Closed and Deleted, so Active gives true
        // and Closed gives false.
        this.isMemberOf = (!this@toWorkspace.isArchived() && !this@toWorkspace.isDeleted())
    }
}

/**
 * None and UNRECOGNIZED yield null so callers can choose a default. The when is exhaustive over
 * the enum, so a new constant will not compile until it is mapped here.
 */
fun IdentityRecordProto.IdentityRecord.Type.toUserIdentityType(): UserProto.IdentityType? {
    return when (this) {
        IdentityRecordProto.IdentityRecord.Type.User -> UserProto.IdentityType.User
        IdentityRecordProto.IdentityRecord.Type.Device -> UserProto.IdentityType.Device
        IdentityRecordProto.IdentityRecord.Type.Resource -> UserProto.IdentityType.Resource
        IdentityRecordProto.IdentityRecord.Type.Integration -> UserProto.IdentityType.Integration
        IdentityRecordProto.IdentityRecord.Type.None -> null
        IdentityRecordProto.IdentityRecord.Type.UNRECOGNIZED -> null
    }
}

/**
 * The account supplies id, role, workspace and localId, and the identity supplies the contact
 * fields. The name comes from the account unless takeIfNotEmpty returns null. A null type falls
 * back to User, and status is always Active whatever isArchived says.
 */
fun IdentityRecordProto.IdentityRecord.toUserResponse(account: AccountRecordProto.AccountRecord, isArchived: Boolean): UserProto.UserResponse {
    return UserProto.UserResponse.newBuilder().setId(account.id).setEmail(this.email).setPhoneNumber(this.phoneNumber).setFullName(account.fullName.takeIfNotEmpty() ?: this.fullName).setIntegrationType(
        MessageProto.IntegrationType.IntegrationTypeNone).setIdentityId(this.id).setExternalId(this.externalId).setType(type.toUserIdentityType() ?: UserProto.IdentityType.User).setIsArchived(isArchived).setWorkspaceRole(
        account.workspaceRole).setWorkspaceId(account.workspaceId).setStatus(UserProto.UserResponse.AccountStatus.Active).setUsername(this.username).setStyleSettings(this.styleSettings).setLocalId(account.localId).build()
}
