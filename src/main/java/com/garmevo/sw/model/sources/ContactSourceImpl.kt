/*
 * Keeps a local Realm store of Contact records in step with router payloads and server user
 * responses, and answers contact lookups from it. After start subscribes to routerService.payload,
 * inbound identity and account payloads update or create contacts inside writeRealm. The
 * single-contact findOrCreateInboundContact overloads match by userAccountId, then phone, then
 * email. findOrCreateContactsInternal instead matches a whole batch of UserResponse items against
 * maps built from every stored contact. Methods that take a Realm work inside the caller's Realm;
 * the others open their own through realm() or useRealm.
 */
package com.garmevo.sw.model.sources

import android.content.Context

import com.aldanex.api.v1.CreateResourceAccountRequest
import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.gen.MessageProto.IntegrationType
import com.aldanex.gen.UserProto.UserResponse
import com.aldanex.gen.UserProto.UserResponseList
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.UserAccountPayload
import com.garmevo.somewearcore.api.UserIdentityPayload
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.somewearcore.extension.takeIfNotEmpty
import com.garmevo.somewearcore.extension.takeIfValidId
import com.garmevo.somewearcore.internal.service.HasAldanexGrpcClient
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.addTo
import com.garmevo.sw.R
import com.garmevo.sw.model.filterByActiveWorkspace
import com.garmevo.sw.model.findContact
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findContactsByIdentityId
import com.garmevo.sw.model.findContactsByUserAccountId
import com.garmevo.sw.model.findWorkspaceByWorkspaceId
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.mappers.toContact
import com.garmevo.sw.model.mappers.updateFromUserAccountDto
import com.garmevo.sw.model.mappers.updateFromUserIdentityDto
import com.garmevo.sw.model.mappers.updateFromUserResponse
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.ui.contact.ContactPickerCoordinator.ContactPickerResult
import com.garmevo.sw.utils.updateWorkspace
import com.garmevo.sw.utils.extensions.beginTransactionIfNeeded
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.extensions.writeRealm
import com.garmevo.sw.utils.realm.HasRealm

import io.realm.Realm
import io.realm.kotlin.where

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Contact creation and sync against Realm, the router payload stream and the gRPC client. The
 * nullable context is passed to updateFromUserResponse, and buildContactName uses a fixed fallback
 * title when it is null.
 */
class ContactSourceImpl(val context: Context?) :
    ContactSource,
    HasRealm,
    HasRouterService,
    HasUserSource,
    HasAldanexGrpcClient {

    /**
     * The companion supplies the log used by every method here, including the isDebugEnabled check
     * in upsertContactsFromResponses.
     */
    companion object : Log()

    /**
     * Holds the router payload subscription that start adds through addTo.
     */
    private val disposable = DisposableGroup()

    override fun start() {
        /**
         * Dispatches each router payload by its runtime type. Payloads that are neither
         * UserIdentityPayload nor UserAccountPayload match no branch of the when and are dropped.
         */
        routerService.payload
            .onEach { routerPayload ->
                when (val payload = routerPayload.payload) {
                    is UserIdentityPayload -> {
                        // summaryStatus and deliveredDeviceChannel are passed along, but both
                        // handlers use them only in their debug logs.
                        didReceiveUserIdentityPayload(
                            payload = payload,
                            status = routerPayload.summaryStatus,
                            deliveredDeviceChannel = routerPayload.deliveredDeviceChannel
                        )
                    }

                    is UserAccountPayload -> {
                        didReceiveUserAccountPayload(
                            payload = payload,
                            status = routerPayload.summaryStatus,
                            deliveredDeviceChannel = routerPayload.deliveredDeviceChannel
                        )
                    }
                }
            }.addTo(disposable)
    }

    /**
     * Sends a request that carries only the name. The !! throws NullPointerException when
     * grpcClient is null at call time, and that exception is not turned into a GrpcResult.
     */
    override suspend fun createResource(resourceName: String): GrpcResult<CreateResourceAccountResponse> =
        CreateResourceAccountRequest.newBuilder()
            .setName(resourceName)
            .build()
            .let { request -> grpcClient!!.createResourceAccount(request) }

    /**
     * Returns a stored contact that matches the picker result unchanged, or creates one when there
     * is no match and no non-personal workspace is active. Any exception from the lookup, the
     * mapping or the write is logged and turned into null.
     */
    override fun saveContact(contactPickerResult: ContactPickerResult): Contact? {
        log.debug("saveContact: start; contactPickerResult type=${contactPickerResult::class.java.simpleName}")
        // runCatching wraps realm().use, so the realm is closed on every exit path, including the
        // early return@runCatching below.
        return runCatching {
            realm().use { realm ->
                val existingContact = when (contactPickerResult) {
                    is ContactPickerResult.ContactRealmId -> realm.findContact(contactPickerResult.id)
                    is ContactPickerResult.Email -> realm.findContact(contactPickerResult.email)
                    is ContactPickerResult.Phone -> realm.findContact(contactPickerResult.phone)
                    // A cancel or a denied permission finds nothing, so these results go on to the
                    // workspace check and to toContact like an unmatched picker result.
                    ContactPickerResult.DidCancel, is ContactPickerResult.PermissionDenied -> null
                }
                if (existingContact != null) {
                    log.debug(
                        "saveContact: found existing contact; userAccountId=${existingContact.userAccountId}; contactId=${existingContact.id}; workspaceId=${existingContact.workspace?.workspaceId}; "
                    )
                    // Returns from the runCatching lambda through use, which is inline and closes
                    // the realm in its finally block before the value leaves.
                    return@runCatching existingContact
                }
                val activeWorkspace = userSource.activeWorkspace
                // Creating is allowed only with no active workspace or a personal one. return@use
                // null makes null the value of use, and so the value of the whole method.
                if (activeWorkspace != null && !activeWorkspace.isPersonal) {
                    log.error("saveContact: cannot save new contacts in workspace.")
                    return@use null
                }
                val contact = contactPickerResult.toContact(null)
                log.debug(
                    "saveContact: writing contact to database: userAccountId=${contact.userAccountId}; contactId=${contact.id}; workspaceId=${contact.workspace?.workspaceId}; realm=$realm"
                )
                // Returns the unmanaged contact that was built, not the managed copy from
                // copyToRealmOrUpdate. That copy would stop being usable once use closes the
                // realm.
                realm.executeTransaction {
                    realm.copyToRealmOrUpdate(contact)
                }
                contact
            }
        }.getOrElse {
            log.error("saveContact: failed", it)
            null
        }
    }

    /**
     * The query runs when the flow is collected, not when this method is called. It emits exactly
     * one value: the first contact whose identityId matches, detached with copyFromRealm so it
     * outlives the closed realm, or null.
     */
    override fun findUserByUserByIdentityId(identityId: String): Flow<Contact?> {
        println("findUserByUserAccountId: identityId=$identityId")
        return flow {
            emit(
                realm().use { realm ->
                    realm
                        .where<Contact>()
                        .equalTo(Contact::identityId.name, identityId)
                        .findFirst()
                        ?.let { realm.copyFromRealm(it) }
                }
            )
        }
    }

    /**
     * Emits, once, the detached contacts in the active workspace whose identityTypeInt is 3, whose
     * identityId differs from the given one and that are not archived. The Long identityId is
     * compared as a string because identityId is stored as text.
     */
    override fun findAllWorkSpaceResources(identityId: Long): Flow<List<Contact>> =
        flow {
            realm().use { realm ->
                realm.where<Contact>().filterByActiveWorkspace()
                    .beginGroup().equalTo(Contact::identityTypeInt.name, 3)
                    .and().notEqualTo(Contact::identityId.name, identityId.toString())
                    .and().notEqualTo(Contact::isArchived.name, true)
                    .endGroup()
                    .findAll()
                    .let { realm.copyFromRealm(it) }
            }.let { emit(it) }
        }

    override fun findOrCreateIntegrationContact(
        realm: Realm,
        integrationType: IntegrationType,
        workspace: Workspace?
    ): Contact {
        // require throws IllegalArgumentException before runCatching starts, so this precondition
        // failure is not logged by the handler below.
        require(integrationType != IntegrationType.IntegrationTypeNone) {
            "findOrCreateIntegrationContact: integration type cannot be none"
        }
        return runCatching {
                // Reuses a contact of the same integration type and workspace if one exists, so
                // repeated calls do not create duplicates.
                val existingContact =
                    realm.findContact(integrationType, workspace)
                if (existingContact != null) {
                    log.debug(
                        "findOrCreateIntegrationContact: found integration contact; integrationType=$integrationType; workspaceId=${workspace?.id}"
                    )
                    return@runCatching existingContact
                }
                val contact = Contact()
                // buildContactName returns its first argument for non-Geos types, so those
                // contacts are stored with an empty name.
                contact.name = buildContactName("", integrationType)
                contact.integrationType = integrationType
                contact.updateWorkspace(workspace)
                log.debug(
                    "findOrCreateIntegrationContact: will create integration contact; integrationType=$integrationType; workspaceId=${workspace?.id}"
                )
                // The transaction is committed here only when this method began it.
                val didBeginTransaction = !realm.isInTransaction
                realm.beginTransactionIfNeeded()
                // Uses copyToRealm rather than the update variant and returns the unmanaged
                // instance. When the caller already holds a transaction, the contact is written
                // only once the caller commits.
                realm.copyToRealm(contact)
                if (didBeginTransaction) realm.commitTransaction()
                contact
            }
            .getOrElse {
                // Failures are logged and then rethrown, so callers see the original exception
                // rather than a null.
                log.error("findOrCreateIntegrationContact: failed to save contact; error=$it")
                throw it
            }
    }

    override fun findOrCreateInboundContact(userResponse: UserResponse): Contact? {
        // Invalid email or phone strings become null through buildIfValid, and empty ids become
        // null. Together they decide which lookups the core overload tries.
        val email = EmailAddress.buildIfValid(userResponse.email)
        val phoneNumber = PhoneNumber.buildIfValid(userResponse.phoneNumber)
        val userAccountId =
            if (userResponse.id.isNotEmpty()) userResponse.id else null
        val identityId =
            if (userResponse.identityId.isNotEmpty()) userResponse.identityId else null
        // At least one of email, phone or userAccountId is needed; an identityId alone cannot
        // locate or meaningfully create a contact. For example, a response with only identityId
        // "7" is logged and yields null.
        if (email == null && phoneNumber == null && userAccountId == null) {
            log.error("findOrCreateInboundContact: invalid userResponse; userResponse=$userResponse")
            return null
        }
        // Opens its own realm, so this overload must not be relied on to take part in a
        // transaction the caller holds on another Realm instance.
        return useRealm { realm ->
            findOrCreateInboundContact(
                email = email,
                phoneNumber = phoneNumber,
                userAccountId = userAccountId,
                identityId = identityId,
                name = userResponse.fullName,
                isArchived = userResponse.isArchived,
                realm = realm
            )
        }
    }

    /**
     * Passes name null, so an existing contact keeps its stored name. It also passes isArchived
     * false, so an archived contact found by this id is unarchived.
     */
    override fun findOrCreateInboundContact(userAccountId: String, realm: Realm): Contact =
        findOrCreateInboundContact(
            email = null,
            phoneNumber = null,
            userAccountId = userAccountId,
            identityId = null,
            name = null,
            isArchived = false,
            realm = realm
        )

    /**
     * Like the overload above, this passes isArchived false and so unarchives any matched contact.
     * It runs in a realm that useRealm opens.
     */
    override fun findOrCreateInboundContact(
        email: EmailAddress?,
        phoneNumber: PhoneNumber?,
        userAccountId: String?,
        identityId: String?,
        name: String?
    ): Contact? = useRealm { realm ->
        findOrCreateInboundContact(
            email = email,
            phoneNumber = phoneNumber,
            userAccountId = userAccountId,
            identityId = identityId,
            name = name,
            isArchived = false,
            realm = realm
        )
    }

    /**
     * Looks up by userAccountId, then phone, then email, and the first hit wins. With no hit it
     * creates a contact; otherwise it patches name, identityId and isArchived. Each branch calls
     * executeTransaction, which Realm rejects while the given realm is already in a transaction,
     * so callers must not hold one.
     */
    override fun findOrCreateInboundContact(
        email: EmailAddress?,
        phoneNumber: PhoneNumber?,
        userAccountId: String?,
        identityId: String?,
        name: String?,
        isArchived: Boolean,
        realm: Realm
    ): Contact {
        var result: Contact? = null
        if (userAccountId != null) {
            result = realm.findContactByUserAccountId(userAccountId)
        }
        if (result == null && phoneNumber != null) {
            result = realm.findContact(phoneNumber)
        }
        if (result == null && email != null) {
            result = realm.findContact(email)
        }
        if (result == null) {
            // Fallback chain: trimmed name, then phone value, then email value, then "". A blank
            // name falls through, so a name of "  " uses the phone number.
            val name =
                (name?.trim()?.takeIf { it.isNotEmpty() } ?: phoneNumber?.value ?: email?.value).let { name ->
                    if (name == null) {
                        log.warn("findOrCreateInboundContact: name is missing; userAccountId=$userAccountId")
                    }
                    name ?: ""
                }
            val contact = Contact().also { contact ->
                contact.name = name
                contact.phoneNumber = phoneNumber
                // A missing email is stored as an empty string rather than null.
                contact.email = email?.value ?: ""
                contact.userAccountId = userAccountId
                contact.identityId = identityId
                contact.isArchived = isArchived
                // Contacts created here are given no workspace.
                contact.updateWorkspace(workspace = null)
            }
            realm.executeTransaction {
                // result becomes the managed copy, so in the create branch the caller gets an
                // object tied to the given realm.
                result = realm.copyToRealmOrUpdate(contact)
            }
        } else {
            // In this branch result came from one of the lookups above and is non-null.
            val contact = result!!
            realm.executeTransaction {
                // An empty name leaves the stored name alone. Trimming happens before the emptiness
                // check, so a whitespace-only name such as "  " also leaves it alone.
                val trimmedNewName = name?.trim()?.takeIf { it.isNotEmpty() }
                if (trimmedNewName != null) {
                    log.debug(
                        "findOrCreateInboundContact: updating contact name; userAccountId=$userAccountId; id=${contact.id}"
                    )
                    contact.name = trimmedNewName
                }
                // identityId is filled in only when the stored contact has none; an existing value
                // is never replaced, even by a different one.
                if (!identityId.isNullOrEmpty() && contact.identityId == null) {
                    log.debug(
                        "findOrCreateInboundContact: updating contact identity id; userAccountId=$userAccountId; identityId=$identityId; id=${contact.id}"
                    )
                    contact.identityId = identityId
                }
                // The stored flag always ends equal to the argument; the check only limits the
                // logging to real changes.
                if (isArchived != contact.isArchived) {
                    log.debug(
                        "findOrCreateInboundContact: did change isArchived; userAccountId=$userAccountId; identityId=$identityId; isArchived=$isArchived"
                    )
                    contact.isArchived = isArchived
                }
            }
        }
        return result!!
    }

    /**
     * Overwrites matched contacts, because shouldOverwriteExistingContacts is true. The workspace
     * found for accountId may be null, and then new contacts are created without one.
     */
    override fun storeWorkspaceUserAccountsResponse(
        response: UserResponseList,
        accountId: String
    ) {
        useRealm { realm ->
            val workspace = realm.findWorkspaceFromSelfUserAccount(accountId)
            log.debug(
                "storeWorkspaceAccountsResponse: selfUserAccountId=$accountId; workspaceId=${workspace?.workspaceId}; responseCount=${response.responsesCount}"
            )
            findOrCreateContactsInternal(
                realm = realm,
                workspace = workspace,
                userResponses = response.responsesList,
                shouldOverwriteExistingContacts = true
            )
        }
    }

    /**
     * Passes false for overwriting. When a workspace is found, matched contacts come back
     * unchanged. When none is found, workspace is null and findOrCreateContactsInternal still
     * updates them.
     */
    override fun findOrCreateContactsFromResponse(
        realm: Realm,
        selfUserAccountId: String,
        userResponses: List<UserResponse>
    ): List<Contact> {
        val workspace = realm.findWorkspaceFromSelfUserAccount(selfUserAccountId)
        log.debug(
            "findOrCreateContactsFromResponse: start; selfUserAccountId=$selfUserAccountId; workspaceId=${workspace?.workspaceId}"
        )
        return findOrCreateContactsInternal(
            realm = realm,
            workspace = workspace,
            userResponses = userResponses,
            shouldOverwriteExistingContacts = false
        )
    }

    /**
     * The workspace is non-null and overwriting is on, so every matched contact is updated from
     * its response. The isDebugEnabled check skips building the log string when debug logging is
     * off.
     */
    override fun upsertContactsFromResponses(
        realm: Realm,
        workspace: Workspace,
        userResponses: List<UserResponse>
    ): List<Contact> {
        if (log.isDebugEnabled) {
            log.debug(
                "upsertContactsFromResponses: start: workspaceId=${workspace.workspaceId}; userCount=${userResponses.size}"
            )
        }
        return findOrCreateContactsInternal(
            realm,
            workspace,
            userResponses,
            shouldOverwriteExistingContacts = true
        )
    }

    /**
     * Looks up by id in a realm opened by useRealm.
     */
    override fun findContact(id: String): Contact? = useRealm { realm ->
        realm.findContact(id)
    }

    override fun findOrCreateContactsFromResponse(
        realm: Realm,
        userResponses: List<UserResponse>
    ): List<Contact> {
        if (userResponses.isEmpty()) {
            return emptyList()
        }
        // The first response is resolved through the UserResponse overload, which opens its own
        // realm rather than using the given one. If that response lacks email, phone and id, the
        // whole batch yields an empty list.
        val firstContact = findOrCreateInboundContact(
            userResponse = userResponses.first()
        ) ?: return emptyList()
        // The first contact's workspace is used for the rest of the batch. A contact newly created
        // by that overload has no workspace, so then workspace is null here and matched contacts
        // are overwritten even with overwriting off. For example, with three responses and a new
        // first contact, matches among the other two get updated.
        val workspace = firstContact.workspace
        log.debug(
            "findOrCreateContactsFromResponse: will create userResponses; workspaceId=${workspace?.workspaceId}"
        )
        // With one response the batch path is skipped entirely, so that contact gets neither the
        // validity check nor the self-account filter.
        if (userResponses.size == 1) {
            return listOf(firstContact)
        }
        return listOf(firstContact) + findOrCreateContactsInternal(
            realm = realm,
            workspace = workspace,
            userResponses = userResponses.subList(1, userResponses.size),
            shouldOverwriteExistingContacts = false
        )
    }

    /**
     * This method creates [Contact] items from [UserResponse] items or updates existing contacts.
     * The method matches the responses against all contacts stored in the database.
     *
     * Input. A set of UserResponse's. Some may identify existing contacts.
     * Output. A set of new or updated contacts.
     *
     * Each response may match an existing contact. This is determined through an
     * ordered set of rules.
     *
     * 1. Match existing contact with contact.userAccountId == userResponse.userAccountId.
     *    [resultsMap]
     * 2. For Geos Contacts, match an existing Geos contact in the same workspace or personal space.
     *    [resultMapGeosContacts]
     * 3. Match existing contact with contact.emailAddress.value == userResponse.emailAddress.
     *    [resultEmailMap]
     * 4. Match existing contact with contact.phoneNumber == userResponse.phoneNumber.
     *    [resultPhoneNumberMap]
     *
     * [shouldOverwriteExistingContacts] - when false and a workspace is given, only create new
     * contacts; matched contacts are returned unchanged.
     */
    internal fun findOrCreateContactsInternal(
        realm: Realm,
        workspace: Workspace?,
        userResponses: List<UserResponse>,
        shouldOverwriteExistingContacts: Boolean
    ): List<Contact> {
        // Pairs a matched stored contact with its response, so the update can be applied later
        // inside the transaction.
        data class ContactPair(
            val contact: Contact,
            val response: UserResponse
        )

        log.debug(
            "findOrCreateContactsInternal: start; workspaceId=${workspace?.workspaceId}; count=${userResponses.size}; shouldUpdateExistingContacts=$shouldOverwriteExistingContacts"
        )
        if (userResponses.isEmpty()) { return emptyList() }
        val resultPairs = mutableListOf<ContactPair>()
        val responsesToCreate = mutableListOf<UserResponse>()
        var invalidContactCount = 0

        // Build the result maps from existing contacts to determine which contacts need to be created
        // or need to be updated with user responses. All contacts are loaded from local storage;
        // no filters are applied.
        val results = realm.where<Contact>().findAll()
        val resultsMap = mutableMapOf<String, Contact>() // userAccountId -> Contact
        val resultEmailMap = mutableMapOf<String, Contact>() // emailAddress -> Contact
        val resultPhoneNumberMap = mutableMapOf<String, Contact>() // phoneNumber -> Contact
        val resultMapGeosContacts = mutableListOf<Contact>() // List of geos contacts to be matched
        // Only contacts without a userAccountId enter the email, phone and Geos maps, so email and
        // phone matching can only reach such contacts. When two contacts share a key, the later
        // one in the results replaces the earlier.
        for (contact in results) {
            val userAccountId = contact.userAccountId
            if (userAccountId != null) {
                resultsMap[userAccountId] = contact
            } else {
                // Map emailAddresses, phoneNumbers and geos contacts for all contacts that are
                // missing userAccountId.
                val emailAddress = contact.emailAddress
                if (emailAddress != null) {
                    resultEmailMap[emailAddress.value] = contact
                }
                val phoneNumber = contact.phoneNumber
                if (phoneNumber != null) {
                    resultPhoneNumberMap[phoneNumber.value] = contact
                }
                if (contact.integrationType == IntegrationType.IntegrationTypeGeos) {
                    resultMapGeosContacts.add(contact)
                }
            }
        }

        // Per userResponse from the server, find an existing contact to update
        // or create and insert a new record.
        responses@ for (userResponse in userResponses) {
            // Invalid responses are skipped silently and are not added to invalidContactCount.
            if (!isValidUserResponseFromServer(userResponse)) {
                continue // skip invalid responses
            }
            val contactById = resultsMap[userResponse.id]
            if (contactById != null) {
                resultPairs.add(
                    ContactPair(
                        contact = contactById,
                        response = userResponse
                    )
                )
                continue
            }
            // An empty workspaceId matches a Geos contact with no workspace; otherwise the
            // workspace ids must be equal. The first Geos contact in list order wins. Nothing is
            // removed from the list, so one Geos contact can be paired with several responses.
            if (userResponse.integrationType == IntegrationType.IntegrationTypeGeos) {
                for (geosContact in resultMapGeosContacts) {
                    val isMatch = if (userResponse.workspaceId.isEmpty()) {
                        geosContact.workspace == null
                    } else {
                        userResponse.workspaceId == geosContact.workspace?.workspaceId
                    }
                    if (isMatch) {
                        resultPairs.add(
                            ContactPair(contact = geosContact, response = userResponse)
                        )
                        continue@responses
                    }
                }
            }
            // The raw response email is looked up against the stored emailAddress.value keys, with
            // no normalising in between.
            val contactByEmail = (userResponse.email?.takeIfNotEmpty())?.let {
                resultEmailMap[userResponse.email]
            }
            if (contactByEmail != null) {
                resultPairs.add(
                    ContactPair(
                        contact = contactByEmail,
                        response = userResponse
                    )
                )
                continue
            }
            val contactByPhoneNumber = userResponse.phoneNumber?.takeIfNotEmpty()?.let {
                resultPhoneNumberMap[userResponse.phoneNumber]
            }
            if (contactByPhoneNumber != null) {
                resultPairs.add(
                    ContactPair(
                        contact = contactByPhoneNumber,
                        response = userResponse
                    )
                )
                continue
            }
            // A response that matches no stored contact by id, Geos workspace, email or phone
            // becomes a new contact.
            responsesToCreate.add(userResponse)
        }

        // New contacts are built as unmanaged objects outside the transaction and given the passed
        // workspace, even when matched contacts are not updated.
        val contactsToCreate = responsesToCreate.map { userResponse ->
            Contact().updateFromUserResponse(
                context = context,
                user = userResponse,
                workspace = workspace
            )
        }

        // Existing contacts are only overwritten when no workspace is set or when
        // shouldOverwriteExistingContacts is true.
        val shouldUpdateResultPairs =
            workspace == null || shouldOverwriteExistingContacts
        var contactsToUpdate: List<Contact> = emptyList()
        var contactsFoundButNotUpdated: List<Contact> = emptyList()
        var validContacts: List<Contact> = emptyList()
        // Matched contacts come from findAll and are managed, so updating them through
        // updateFromUserResponse must happen inside this transaction.
        realm.executeTransaction {
            if (shouldUpdateResultPairs) {
                contactsToUpdate = resultPairs.map { (contact, userResponse) ->
                    contact.updateFromUserResponse(
                        context = context,
                        user = userResponse,
                        workspace = workspace
                    )
                }
                contactsFoundButNotUpdated = emptyList()
            } else {
                contactsFoundButNotUpdated = resultPairs.map { (contact, _) -> contact }
            }

            // Filter out contacts where userAccountId == activeUser.userAccountId.
            val selfUserAccountId = userSource.activeWorkspace?.userAccountId
            validContacts = (contactsToCreate + contactsToUpdate)
                .filter { contact ->
                    contact.userAccountId != selfUserAccountId ||
                        run {
                            invalidContactCount += 1
                            false
                        }
                }
            // Writes the created and the updated contacts together in one call.
            realm.insertOrUpdate(validContacts)
        }
        // Written contacts come first, then the unchanged matches, so the result does not keep the
        // order of userResponses.
        val result = validContacts + contactsFoundButNotUpdated
        log.debug(
            "findOrCreateContactsInternal: success; count=${result.size}, contactsToCreate=${contactsToCreate.size}, contactsToUpdate=${contactsToUpdate.size}, contactsFoundButNotUpdated=${contactsFoundButNotUpdated.size}"
        )
        if (invalidContactCount != 0) {
            log.error("findOrCreateContactsInternal: found invalid contacts in response; count=$invalidContactCount")
        }
        return result
    }

    /**
     * Geos responses are always accepted. Any other response needs a non-empty id plus at least
     * one of email, phone or fullName, so a response with an id and only a full name is valid.
     */
    private fun isValidUserResponseFromServer(userResponse: UserResponse): Boolean =
        userResponse.integrationType == IntegrationType.IntegrationTypeGeos || (
            !userResponse.id.isNullOrEmpty() && (
                !userResponse.email.isNullOrEmpty() || !userResponse.phoneNumber.isNullOrEmpty() ||
                    !userResponse.fullName.isNullOrEmpty()
                )

            )

    /**
     * Geos contacts get the localised conversation title, falling back to a fixed English title
     * without a context. Every other type gets fullName unchanged.
     */
    private fun buildContactName(fullName: String, integrationType: IntegrationType): String {
        if (integrationType == IntegrationType.IntegrationTypeGeos) {
            return context?.getString(R.string.geos_conversation_title)
                ?: "Emergency Response"
        }
        return fullName
    }

    /**
     * Applies an inbound, non-empty identity DTO to every contact already carrying that
     * identityId. It never creates a contact, and an invalid id stops it before any write.
     */
    private fun didReceiveUserIdentityPayload(
        payload: UserIdentityPayload,
        status: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel?
    ) {
        log.debug(
            "didReceiveUserIdentityPayload: start; parcelId=${payload.parcelId}; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel"
        )
        if (!payload.isOutbound && !payload.wrapsEmptyDto) {
            val proto = payload.proto
            val identityId = proto.id.takeIfValidId()?.toString()
            if (identityId == null) {
                log.error(
                    "didReceiveUserIdentityPayload: inbound UserAccount missing identity id; $proto"
                )
                return
            }
            writeRealm { realm ->
                val contacts = realm.findContactsByIdentityId(identityId)
                if (contacts.isEmpty()) {
                    log.debug(
                        "didReceiveUserIdentityPayload: skip – no contacts found with identityId; identityId=$identityId"
                    )
                    return@writeRealm
                }
                contacts
                    .map { it.updateFromUserIdentityDto(proto) }
                    .let { realm.copyToRealmOrUpdate(it) }
                log.debug("didReceiveUserIdentityPayload: success; count=${contacts.size}")
            }
        } else {
            log.warn(
                "didReceiveUserIdentityPayload: skip – nothing to process; isOutbound=${payload.isOutbound}; wrapsEmptyData=${payload.wrapsEmptyDto}"
            )
        }
    }

    /**
     * Applies an inbound account DTO to every contact with that userAccountId. A new contact is
     * created only when none exists and the DTO's workspace resolves locally. An id of 0 is
     * treated as absent, for the account id and also for the identity and workspace ids.
     */
    private fun didReceiveUserAccountPayload(
        payload: UserAccountPayload,
        status: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel?
    ) {
        log.debug(
            "didReceiveUserAccountPayload: start; parcelId=${payload.parcelId}; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel"
        )
        if (!payload.isOutbound && !payload.wrapsEmptyDto) {
            val proto = payload.proto
            val userAccountId = proto.id.takeIf { it != 0L }?.toString()
            if (userAccountId == null) {
                log.error(
                    "didReceiveUserAccountPayload: inbound UserAccount missing identity id; $proto"
                )
                return
            }
            val identityId = proto.identityId.takeIf { it != 0L }?.toString()
            val workspaceId = proto.workspaceId.takeIf { it != 0L }?.toString()
            writeRealm { realm ->
                val contactsOrNil = realm.findContactsByUserAccountId(userAccountId)
                val workspace = if (workspaceId != null) {
                    realm.findWorkspaceByWorkspaceId(workspaceId)
                } else {
                    null
                }
                // ifEmpty is inline, so return@writeRealm inside it leaves the write block. For
                // example, with workspaceId 0 and no stored contact, the warning is logged and
                // nothing is written.
                val contacts = contactsOrNil.ifEmpty {
                    if (workspace == null) {
                        log.warn(
                            "didReceiveUserAccountPayload: failed to find workspace; workspaceId=$workspaceId; userAccountId=$userAccountId"
                        )
                        return@writeRealm
                    }
                    log.debug(
                        "didReceiveUserAccountPayload: will create contact; userAccountId=$userAccountId; identityId=$identityId; workspaceId=$workspaceId"
                    )
                    listOf(Contact())
                }
                if (contactsOrNil.isNotEmpty()) {
                    log.debug(
                        "didReceiveUserAccountPayload: did find existing contacts; foundCount=${contactsOrNil.size}; userAccountId=$userAccountId; identityId=$identityId; workspaceId=$workspaceId"
                    )
                }
                // Existing contacts receive the resolved workspace too, which is null when the DTO
                // carries no workspace id or the workspace is not stored locally.
                contacts
                    .map { contact ->
                        contact.updateFromUserAccountDto(
                            user = proto,
                            workspace = workspace
                        )
                    }
                    .let { contacts ->
                        realm.copyToRealmOrUpdate(contacts)
                        log.debug("didReceiveUserAccountPayload: success; count=${contacts.size}")
                    }
            }
        } else {
            log.warn(
                "didReceiveUserAccountPayload: skip – nothing to process; isOutbound=${payload.isOutbound}; wrapsEmptyData=${payload.wrapsEmptyDto}"
            )
        }
    }

    /**
     * Outcome type of a save: Success carries the saved contact, and Error carries no data.
     */
    sealed class SaveContactResult {
        data class Success(val contact: Contact) : SaveContactResult()
        object Error : SaveContactResult()
    }
}
