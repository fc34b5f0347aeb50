/*
 * Synchronises the signed-in user's workspaces and workspace assets from the gRPC service into
 * local storage and keeps the user context in step with them. refreshWorkspaces sends the ids of
 * stored non-personal workspaces, deletes those the server reports as deleted, then merges the
 * returned list into the workspace table and picks or refreshes the active workspace.
 * refreshAssets turns returned accounts and identities into contact rows, linking each new contact
 * to a stored workspace row, so it can only add contacts for workspaces a prior workspace refresh
 * has saved. The user context (active workspace and the workspace-user flag) is the shared state
 * that both activation paths and the removal notifications read and write.
 */
package com.garmevo.somewearshared.user

import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.contact.ContactDao
import com.garmevo.somewearshared.contact.HasContactDao
import com.garmevo.somewearshared.contact.contactDao
import com.garmevo.somewearshared.core.api.SharedRouter
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.database.buildDao
import com.garmevo.somewearshared.database.toContact
import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.workspace.HasWorkspaceDao
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.somewearshared.workspace.WorkspaceDao
import com.garmevo.somewearshared.workspace.insert
import com.garmevo.somewearshared.workspace.toResponse
import com.garmevo.somewearshared.workspace.toWorkspace
import com.garmevo.somewearshared.workspace.upsert
import com.garmevo.somewearshared.workspace.workspaceDao

/**
 * Loads the user's workspaces and workspace assets and keeps them in the local database.
 */
class SharedUserSourceImpl(
    val router: SharedRouter = SharedRouter.instance,
    val grpcClient: SharedGrpcClient = SharedGrpcClient.instance,
    override val userContextUtil: UserContextUtil = UserContextUtil.instance,
    val notificationUtil: SharedNotificationUtil = SharedNotificationUtil.instance,
    override val workspaceDaoFactory: DaoFactory<WorkspaceDao>,
    override val contactDaoFactory: DaoFactory<ContactDao>?,
) : SharedUserSource,
    HasUserContextUtil,
    HasContactDao,
    HasWorkspaceDao {

    /**
     * Tag is the runtime class's simple name, or empty when there is none; only refreshAssets uses
     * this cached logger, while the other methods build a logger with the same tag on each call.
     */
    private val log by lazy {
        val tag = this@SharedUserSourceImpl::class.simpleName.orEmpty()
        LoggerModule.provider(tag)
    }

    override fun start() {
    }

    override fun destroy() {
    }

    /**
     * Returns true only when the user context's workspace was actually replaced. A null argument
     * means the stored personal workspace, or an empty WorkspaceResponse when there is none.
     */
    override fun activateWorkspace(workspace: SharedWorkspace?): Boolean {
        val TAG = this@SharedUserSourceImpl::class.simpleName.orEmpty()
        LoggerModule.provider(TAG).debug("activateWorkspace: workspaceId=${workspace?.workspaceId}; workspace.isMemberOf=${workspace?.isMemberOf}")
        // A null workspace gives a null isMemberOf, which is not false, so null falls through to
        // the personal-workspace lookup instead of being rejected.
        if(workspace?.isMemberOf == false) {
            LoggerModule.provider(TAG).warn("activateWorkspace: skip – user is no longer a member of this workspace; workspaceId=${workspace.workspaceId}")
            return false
        }
        // Shadows the parameter so everything below works on the resolved workspace, which may
        // still be null.
        val workspace = workspace ?: workspaceDao { dao ->
            dao.findPersonalWorkspace()
        }
        // Comparison below is on the response form, so a stored workspace whose fields changed is
        // treated as a different workspace and reactivated.
        val workspaceResponse = if (workspace == null)
            WorkspaceResponse() //default workspace is basically null, which gets handled by caller (i.e. global account)
        else workspace.toResponse()

        // is this workspace already active?
        if(userContextUtil.userContext.value.workspace == workspaceResponse) {
            LoggerModule.provider(TAG).debug(
                "activateWorkspace: skip – workspace is already active; " +
                "userAccountId=${workspace?.userAccountId}; " +
                "workspaceId=${workspace?.workspaceId ?: null}"
            )
            // False tells the caller nothing changed, so activating the current workspace again is
            // a no-op.
            return false
        }

        userContextUtil.activateWorkspace(workspaceResponse)
        return true
    }

    /**
     * Returns false only when the service gives no response; in that case neither deletion nor
     * update runs and the database is untouched.
     */
    override suspend fun refreshWorkspaces(): Boolean {
        val TAG = this@SharedUserSourceImpl::class.simpleName.orEmpty()

        LoggerModule.provider(TAG).let { logger ->
            if (logger.isDebugEnabled) {
                logger.debug("refreshWorkspaces: start")
            }
        }

        //list of workspaces in db, used by getWorkspaces call to delete workspaces that user is no longer a member of
        val nonPersonalWorkspaces = workspaceDao { dao ->
            dao.findAll()
        }.filterNot { workspace ->
            workspace.isPersonal()
        }
        // Personal workspaces are left out of the request, and deletions are matched only against
        // this non-personal list, so this path never deletes a personal workspace.
        val knownWorkspaceIds: List<String> = nonPersonalWorkspaces.map { it.workspaceId }

        LoggerModule.provider(TAG).let { logger ->
            if (logger.isDebugEnabled) {
                logger.debug("refreshWorkspaces: knownWorkspaceIds=$knownWorkspaceIds")
            }
        }

        // Server compares these ids with its own records and lists in deleted_workspace_ids those
        // the user should drop.
        val response = grpcClient.getWorkspaces(GetWorkspacesRequest(
            knownWorkspaceIds
        ))
        if(response == null) {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("refreshWorkspaces: invalid response")
                }
            }
            return false
        }

        val workspaceResponses = response.workspaces
        val deletedWorkspaceIds = response.deleted_workspace_ids

        // known workspaces that the server reports as deleted
        val deletedWorkspaces = nonPersonalWorkspaces.filter { workspace ->
            deletedWorkspaceIds.contains(workspace.workspaceId)
        }

        //save (upsert) workspaces, will update name if needed
        LoggerModule.provider(TAG).debug("refreshWorkspaces: success " +
                "- will save; workspaces count=${workspaceResponses.size}, " +
                "deletedWorkspace count=${deletedWorkspaces.size}}")

        // Deletions run before the update, so an active workspace that was deleted has already
        // been swapped for the personal one (or the empty default) when the update chooses or
        // refreshes the active workspace.
        if (deletedWorkspaces.isNotEmpty()) {
            deletedWorkspaces.forEach { workspace ->
                deleteWorkspace(workspace)
            }
        }
        // Called even when the server list is empty; that case returns early and changes nothing.
        updateWorkspacesWithResponses(workspaceResponses)

        return true
    }

    /**
     * Looks the workspace up by id first so a workspace already gone produces no notification;
     * otherwise it notifies, switching the active workspace first if needed, and then deletes the
     * passed object.
     */
    override fun deleteWorkspace(workspace: SharedWorkspace) {
        val TAG = this@SharedUserSourceImpl::class.simpleName.orEmpty()
        val oldWorkspace = workspaceDao { dao ->
            dao.findByWorkspaceId(workspace.workspaceId)
        }
        if(oldWorkspace == null) {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("deleteWorkspace: workspace not found, already deleted")
                }
            }
            return
        }

        // Read before the row is deleted, since the active check is against the user context and
        // not the table.
        val isActiveWorkspace = userContextUtil.isWorkspaceActive(workspace.workspaceId)

        if(isActiveWorkspace) {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("didDeleteWorkspaces: active workspace was deleted, activating global account and notifying user; " +
                            "deletedWorkspaceId=${workspace.workspaceId}")
                }
            }
            // Goes through activateWorkspace, so the fallback is the stored personal workspace
            // when one exists.
            activateWorkspace(null)
            notificationUtil.notifyRemovedFromActiveWorkspace(workspace.name)
        } else {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("didDeleteWorkspaces: inactive workspace was deleted, will notify of " +
                            "removal; deletedWorkspaceId=${workspace.workspaceId}")
                }
            }
            notificationUtil.notifyRemovedFromWorkspace(workspace.name)
        }

        // Deletion happens after the notification, so notifyRemovedFromActiveWorkspace and
        // notifyRemovedFromWorkspace get the name while the row still exists.
        workspaceDao { dao ->
            dao.delete(workspace)
        }
    }

    /**
     * Merges the server list into the table in one transaction, marks stored rows missing from the
     * list as non-members, then updates the workspace-user flag, the active workspace and, last,
     * sends removal notifications. An empty list returns early, so no row loses membership and the
     * user context is untouched.
     */
    private fun updateWorkspacesWithResponses(workspaceResponses: List<WorkspaceResponse>) {
        val TAG = this@SharedUserSourceImpl::class.simpleName.orEmpty()
        LoggerModule.provider(TAG).debug("updateWorkspacesWithResponses: workspaceResponses.count=${workspaceResponses.size}")
        // show all responses for visibility
        workspaceResponses.forEach { wr ->
            LoggerModule.provider(TAG).debug("workspaceResponse: id=${wr.id}; name=${wr.name};userAccountId=${wr.user_account_id}; identityId=${wr.identity_id},archived=${wr.isArchived}, deleted=${wr.isDeleted}")
        }
        val workspaces = workspaceResponses.map { workspaceResponse ->
            workspaceResponse.toWorkspace()
        }
        if(workspaces.isEmpty()) return //no workspaces to update

        val updatedWorkspaces = mutableListOf<SharedWorkspace>()
        val allJoinedWorkspaces = mutableListOf<SharedWorkspace>()
        val removedFromWorkspaces = mutableListOf<SharedWorkspace>()

        workspaceDao { dao ->
            dao.transaction {

                // Rows are keyed by userAccountId, not workspaceId; if two rows share one, only
                // the last survives in the map.
                val allUserWorkspaces = dao.findAll()
                    .associateByTo(mutableMapOf()) { workspace ->
                        workspace.userAccountId
                    }
                allUserWorkspaces.forEach { entry ->
                    LoggerModule.provider(TAG).debug("existing workspace: id=${entry.value.workspaceId}; name=${entry.value.name}; isMemberOf=${entry.value.isMemberOf}")
                }

                val newWorkspaces = mutableListOf<SharedWorkspace>()
                val modifiedWorkspaces = mutableListOf<SharedWorkspace>()
                workspaces.forEach { workspace ->
                    val existingWorkspace = allUserWorkspaces.remove(workspace.userAccountId)
                    if(existingWorkspace != null) {
                        LoggerModule.provider(TAG).debug(
                            "updateWorkspacesWithResponses matching workspace name = ${existingWorkspace.name}, isMemberOf=${existingWorkspace.isMemberOf}"
                        )
                        // Matched rows are written by upsert and new ones by insert, so a row that
                        // appears in the response is never inserted twice.
                        val updatedWorkspace = existingWorkspace.with(workspace)
                        modifiedWorkspaces.add(updatedWorkspace)
                        allJoinedWorkspaces.add(updatedWorkspace)
                        updatedWorkspaces.add(updatedWorkspace)
                    } else {
                        newWorkspaces.add(workspace)
                        allJoinedWorkspaces.add(workspace)
                        updatedWorkspaces.add(workspace)
                    }
                }
                // Workspaces missing from the response are still counted, as non-member rows, in
                // the workspace-user check.
                updatedWorkspaces.addAll(allUserWorkspaces.values.map { workspace ->
                    workspace.copy(isMemberOf = false)
                })

                // Inserts and upserts happen inside the same transaction as the reads above, so
                // the leftover set matches what was written.
                dao.insert(newWorkspaces)
                dao.upsert(modifiedWorkspaces)

                // Leftovers that are already non-members are skipped, so each removal is written
                // and notified once, not on every refresh.
                val removedWorkspaces = allUserWorkspaces.values.filter { workspace ->
                    workspace.isMemberOf
                }
                if(removedWorkspaces.isNotEmpty()) {
                    LoggerModule.provider(TAG).debug("updateWorkspacesWithResponses: user was removed from one or more workspaces; workspaceNames=${removedWorkspaces.map { workspace -> workspace.name }}")
                    val updatedRemovedWorkspaces = removedWorkspaces.map { workspace ->
                        workspace.copy(isMemberOf = false)
                    }
                    // Notification is deferred: the list is filled here and read after the
                    // transaction, once the user context is updated.
                    dao.upsert(updatedRemovedWorkspaces)

                    //will notify user when removed from active workspace
                    removedFromWorkspaces.addAll(updatedRemovedWorkspaces)
                }
            }

            // update user context
            val isWorkspaceUser = isWorkspaceAllowedAccount(updatedWorkspaces)
            // updatedWorkspaces holds the response rows plus every leftover as a non-member, and
            // non-members never count toward the flag, so it depends only on what the server
            // returned.
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("updateWorkspacesWithResponses: did update; count=${updatedWorkspaces.size}" +
                            "; isWorkspaceIdentity=$isWorkspaceUser")
                }
            }
            userContextUtil.updateIsWorkspaceUser(isWorkspaceUser)

            //check for workspace changes in user context
            val activeWorkspace = userContextUtil.getActiveWorkspaceOrNull()
            // With no active workspace, the first non-personal workspace by name wins; if all
            // joined ones are personal, the first in response order is used. Example: joined
            // [Personal, Zeta, Alpha] activates Alpha, and joined [Personal] activates Personal.
            if(activeWorkspace == null) {
                //no active workspace: activate the first non-personal workspace by name, else the first joined one
                val personalWorkspaceFirst = allJoinedWorkspaces.sortedBy { workspace ->
                    workspace.name
                }.firstOrNull { workspace ->
                    !workspace.isPersonal()
                }

                // When no workspace is joined at all, neither branch runs and the context stays
                // without an active workspace.
                personalWorkspaceFirst?.let { workspace ->
                    LoggerModule.provider(TAG).debug(
                        "updateWorkspacesWithResponses: will replace default workspace first " +
                                "nonPersonalWorkspace; workspaceId=${workspace.workspaceId}, userAccountId=${workspace.userAccountId}"
                    )
                    userContextUtil.activateWorkspace(workspace.toResponse())
                } ?: allJoinedWorkspaces.firstOrNull()?.let { workspace ->
                    LoggerModule.provider(TAG).debug(
                        "updateWorkspacesWithResponses: will replace with default workspace; " +
                                "workspaceId=${workspace.workspaceId}; userAccountId=${workspace.userAccountId}"
                    )
                    userContextUtil.activateWorkspace(workspace.toResponse())
                }
            } else { //reactivate the active workspace if its stored data changed
                // Active workspace matched by workspaceId among the joined ones; if absent (the
                // user was just removed from it), nothing happens here and the removal notice
                // below handles it.
                val workspace = allJoinedWorkspaces.firstOrNull { workspace ->
                    workspace.workspaceId == activeWorkspace.id
                }
                workspace?.let {
                    val workspaceResponse = workspace.toResponse()
                    // Only reactivates when the stored copy differs, for example after a rename,
                    // so an unchanged workspace does not trigger another activation.
                    if(activeWorkspace != workspaceResponse) {
                        userContextUtil.activateWorkspace(workspaceResponse)
                    }
                }
            }

            // show notification if actually removed
            removedFromWorkspaces.forEach { workspace ->
                didRemoveFromWorkspace(workspace)
            }
        }
    }

    /**
     * True when at least one workspace is both a membership and non-personal. Example: [personal
     * member, team non-member] gives false; adding a team member gives true.
     */
    private fun isWorkspaceAllowedAccount(allUserWorkspaces: List<SharedWorkspace>): Boolean {
        //a workspace user is a member of at least one non-personal workspace
        val isWorkspaceIdentity = allUserWorkspaces.filter { workspace ->
            workspace.isMemberOf
        }.any { workspace ->
            !workspace.isPersonal()
        }
        return isWorkspaceIdentity
    }

    /**
     * Unlike deleteWorkspace, this leaves the row in place (already marked non-member by the
     * caller) and only switches context and notifies.
     */
    private fun didRemoveFromWorkspace(workspace: SharedWorkspace) {
        val TAG = this@SharedUserSourceImpl::class.simpleName.orEmpty()

        val isActiveWorkspace = userContextUtil.isWorkspaceActive(workspace.workspaceId)

        if(isActiveWorkspace) {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("didRemoveFromWorkspace: user was removed from their active workspace, activating global account; removedWorkspaceId=${workspace.workspaceId}")
                }
            }
            // Calls the user context directly rather than this class's activateWorkspace, so there
            // is no personal-workspace lookup here.
            userContextUtil.activateWorkspace(null)
            notificationUtil.notifyRemovedFromActiveWorkspace(workspace.name)
        } else {
            LoggerModule.provider(TAG).let { logger ->
                if (logger.isDebugEnabled) {
                    logger.debug("didRemoveFromWorkspace: will notify of removal; workspaceId=${workspace.workspaceId}")
                }
            }
            notificationUtil.notifyRemovedFromWorkspace(workspace.name)
        }
    }

    /**
     * Returns null when the service fails or sends no identities or no accounts; otherwise returns
     * only the contacts that were changed or inserted, which may be an empty list.
     */
    override suspend fun refreshAssets(): List<SharedContact>? {
        if (log.isDebugEnabled) {
            log.debug("refreshAssets: start")
        }

        val assetsRequest = grpcClient.getWorkspaceAssets()

        if(assetsRequest == null) {
            if (log.isDebugEnabled) {
                log.debug("refreshAssets: failed")
            }
            return null
        }
        if (log.isDebugEnabled) {
            log.debug("refreshAssets: success – will save; identityCount=${assetsRequest.identities.size}; accountCount=${assetsRequest.accounts.size}")
        }

        val identityRecords = assetsRequest.identities
        val accountRecords = assetsRequest.accounts
        // Both lists are needed: every contact is built from an account paired with an identity.
        if(identityRecords.isEmpty() || accountRecords.isEmpty()) return null

        // Ids index the response; on duplicate ids the later record wins.
        val identityRecordsMap = identityRecords.associateBy { identity ->
            identity.id
        }
        // Mutable so matched accounts can be removed, leaving only accounts with no stored
        // contact.
        val accountRecordsMap = accountRecords.associateByTo(mutableMapOf()) { account ->
            account.id
        }

        val allContacts = mutableListOf<SharedContact>()
        contactDao { dao ->
            val workspaceDao = buildDao(workspaceDaoFactory)
            dao.transaction {

                //find existing assets in contacts
                val accountIds = accountRecords.map { accountRecord ->
                    accountRecord.id
                }
                // Existing contacts are fetched in one query for all returned account ids.
                val contactAccounts = dao.findByUserAccountIdIn(accountIds)

                val candidateWorkspaceIds = mutableListOf<String>()
                contactAccounts.forEach { contactAccount ->
                    val accountRecord = accountRecordsMap.remove(contactAccount.userAccountId) ?: return@forEach

                    //find new identity, or archived
                    val identityRecord = accountRecord.identity_id.takeIfNotEmpty()?.let { identityId ->
                        identityRecordsMap[identityId]
                    } ?: accountRecord.archived_identity_id.takeIfNotEmpty()?.let { archivedIdentityId ->
                        identityRecordsMap[archivedIdentityId]
                    } ?: return@forEach

                    //update if needed
                    val mergedContact = contactAccount.merge(
                        accountRecord.toContact(identityRecord, contactAccount.workspaceRowId)
                    )
                    // Only contacts whose merge changed something are written and returned, so an
                    // unchanged refresh returns an empty list.
                    if(contactAccount != mergedContact) {
                        dao.upsert(mergedContact)
                        allContacts.add(mergedContact)
                    }
                }

                // Leaves only the transaction block; the workspace DAO is still closed afterwards.
                if(accountRecordsMap.isEmpty()) return@transaction //no more accounts to process

                //remaining accounts are not in contacts and can be added
                val newAccounts = accountRecordsMap.values
                
                // Accounts with no workspace id add nothing here and are skipped again in the loop
                // below.
                candidateWorkspaceIds.addAll(newAccounts.mapNotNull { record ->
                    record.workspace_id.takeIfNotEmpty()
                })
                val workspaceList = workspaceDao.findByWorkspaceIdIn(candidateWorkspaceIds)
                // If none of the new accounts' workspaces are stored, every new account is
                // skipped.
                if(workspaceList.isEmpty()) {
                    if (log.isWarnEnabled) {
                        log.warn("refreshAssets: no workspaces found for accounts")
                    }
                    return@transaction //no work to do
                }

                newAccounts.forEach { accountRecord ->
                    if (userContextUtil.belongsToActiveUserIdentity(accountRecord.id)) return@forEach //current user's account
                    if (accountRecord.workspace_id.isEmpty()) return@forEach //no workspace

                    // identity_id is tried first, then archived_identity_id; if neither finds an
                    // identity in this response, the account is skipped.
                    val identityRecord = accountRecord.identity_id.takeIfNotEmpty()?.let { identityId ->
                        identityRecordsMap[identityId]
                    } ?: accountRecord.archived_identity_id.takeIfNotEmpty()?.let { archivedIdentityId ->
                        identityRecordsMap[archivedIdentityId]
                    } ?: return@forEach

                    // New contacts are linked through the stored workspace's rowId, so an account
                    // whose workspace was never saved is left out.
                    val workspaceRecord = workspaceList.firstOrNull { workspace ->
                        workspace.workspaceId == accountRecord.workspace_id
                    } ?: run {
                        if (log.isDebugEnabled) {
                            log.debug("refreshAssets: workspace not found for account; userAccountId=${accountRecord.id}; missingWorkspaceId=${accountRecord.workspace_id}")
                        }
                        return@forEach
                    }

                    //insert contact
                    val contact = accountRecord.toContact(identityRecord, workspaceRecord.rowId)
                    // Plain insert is used because these accounts matched no stored contact
                    // earlier in the same transaction.
                    dao.insert(contact)
                    allContacts.add(contact)
                }
            }
            // Closed here, after the transaction block, whether it finished normally or left early
            // through return@transaction.
            workspaceDao.close()
        }

        if (log.isDebugEnabled) {
            log.debug("refreshAssets: complete; contactCount=${allContacts.size}")
        }

        // Lists only the contacts written in this call, not every stored contact.
        return allContacts
    }
}
