/*
 * Declares the contract for finding, creating and storing contacts, including workspace resources,
 * integration contacts and contacts built from user responses. Several find-or-create operations
 * come as overloads: some take a Realm from the caller and others take none.
 */
package com.garmevo.sw.model.sources

import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.gen.MessageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.ui.contact.ContactPickerCoordinator

import io.realm.Realm

import kotlinx.coroutines.flow.Flow

interface ContactSource {
    fun start()

    /**
     * The emitted value is nullable, so collectors must handle the case where no contact exists
     * for the identity id.
     */
    fun findUserByUserByIdentityId(identityId: String): Flow<Contact?>
    /**
     * Takes the identity id as a Long, unlike the String identity ids used by the other methods
     * here, so callers convert before calling.
     */
    fun findAllWorkSpaceResources(identityId: Long): Flow<List<Contact>>
    /**
     * Non-suspending lookup with a nullable result, so callers must handle a missing contact.
     */
    fun findContact(id: String): Contact?
    fun findOrCreateInboundContact(email: EmailAddress? = null, phoneNumber: PhoneNumber? = null, userAccountId: String? = null, identityId: String? = null, name: String? = null): Contact?
    fun findOrCreateInboundContact(email: EmailAddress?, phoneNumber: PhoneNumber?, userAccountId: String?, identityId: String?, name: String?, isArchived: Boolean, realm: Realm): Contact?
    fun storeWorkspaceUserAccountsResponse(response: UserProto.UserResponseList, accountId: String)
    /**
     * Unlike the other find-or-create methods, this one always returns a non-null Contact, even
     * when workspace is null.
     */
    fun findOrCreateIntegrationContact(realm: Realm, integrationType: MessageProto.IntegrationType, workspace: Workspace?): Contact
    fun findOrCreateInboundContact(userAccountId: String, realm: Realm): Contact?
    fun saveContact(contactPickerResult: ContactPickerCoordinator.ContactPickerResult): Contact?
    suspend fun createResource(resourceName: String): GrpcResult<CreateResourceAccountResponse>
    /**
     * Builds or finds the contact from a single user response rather than from separate
     * identifiers.
     */
    fun findOrCreateInboundContact(userResponse: UserProto.UserResponse): Contact?
    fun findOrCreateContactsFromResponse(realm: Realm, selfUserAccountId: String, userResponses: List<UserProto.UserResponse>): List<Contact>
    /**
     * Same as the overload above, but with no self user account id parameter.
     */
    fun findOrCreateContactsFromResponse(realm: Realm, userResponses: List<UserProto.UserResponse>): List<Contact>
    /**
     * Named upsert rather than find-or-create, and scoped to one workspace.
     */
    fun upsertContactsFromResponses(realm: Realm, workspace: Workspace, userResponses: List<UserProto.UserResponse>): List<Contact>
}
