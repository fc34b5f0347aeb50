/*
 * Opens the mesh debugger screen and suspends the calling coroutine until that screen's view model
 * is invalidated. present stores the continuation, calls setup to register the view model
 * callbacks, and then starts MeshDebuggerActivity. When a view model arrives, the workspace's mesh
 * network updates from Realm are streamed as changesets, turned into MeshNodeItem rows, and
 * appended to the view model's nodeList. Invalidation resumes the stored continuation, which lets
 * present return.
 */
package com.garmevo.sw.ui.radio

import android.content.Context
import android.content.Intent

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.findWorkspaceMeshNetworkUpdatesByRecency
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext
import com.garmevo.uicomponent.util.LifecycleContainer

import io.realm.kotlin.toChangesetFlow

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Date

class MeshDebuggerCoordinator :
    HasContactSource,
    HasMeshSource,
    HasLifecycleContainerRegistry,
    HasRealm {
    companion object : Log()

    /**
     * Lets the invalidation callback in setup resume present. present assigns it before calling
     * setup, so the callback never sees an older or missing continuation.
     */
    private var continuation: CancellableContinuation<in Unit>? = null

    private val viewModel: LifecycleContainer<MeshDebuggerViewModel> =
        lifecycleContainerRegistry.subscribeNext()

    suspend fun present(fromContext: Context) {
        log.debug("present: start")
        // Suspends until the view model is invalidated
        suspendCancellableCoroutine {
            continuation = it

            setup()

            fromContext.startActivity(Intent(fromContext, MeshDebuggerActivity::class.java))
        }
    }

    private fun setup() {
        viewModel.subscribe { subscriberViewModel, _ ->
            useRealm {
                it.findWorkspaceMeshNetworkUpdatesByRecency()
                    ?.toChangesetFlow()
                    ?.onEach { changesetFlow ->
                        changesetFlow.changeset.let { changeset ->
                            val newItems = if (changeset == null) {
                                // The first emission has no changeset, so the whole current
                                // collection is mapped at once.
                                changesetFlow.collection.toList().map(::createUserNodeItem)
                            } else {
                                // Later emissions append only the inserted indexes. Changed or
                                // deleted updates leave the existing rows as they are, and an
                                // index that reads as null is skipped by mapNotNull.
                                changeset.insertions.toList().mapNotNull { i ->
                                    changesetFlow.collection[i]?.let { newMeshNetworkUpdate ->
                                        createUserNodeItem(newMeshNetworkUpdate)
                                    }
                                }
                            }

                            // nodeList must already hold a value, or the !! throws. New rows go
                            // after the existing ones, and a fresh list is published.
                            subscriberViewModel.nodeList.value!!.toMutableList().let {
                                it.addAll(newItems)
                                subscriberViewModel.nodeList.onNext(it)
                            }
                        }
                    }
                    ?.launchIn(subscriberViewModel.viewModelScope)
            }
        }

        viewModel.subscribeInvalidation {
            // Ends the suspension in present once the view model goes away.
            continuation?.resumeIfActive(Unit)
        }
    }

    fun createUserNodeItem(meshNetworkUpdate: MeshNetworkUpdate): MeshNodeItem {
        val targetUserName = meshNetworkUpdate.user?.firstNameOrFirstChars() ?: ""
        val nextHopUserName = meshNetworkUpdate.nextHopUser?.firstNameOrFirstChars() ?: ""

        // If the update has no user or no next-hop user, both the id and the name fall back
        // to "".
        return MeshNodeItem(meshNetworkUpdate.user?.userAccountId ?: "",
            targetUserName,
            meshNetworkUpdate.nextHopUser?.userAccountId ?: "",
            nextHopUserName,
            meshNetworkUpdate.numHopsAway,
            meshNetworkUpdate.signalRssi,
            meshNetworkUpdate.timestamp
        )
    }

    /**
     * Example: "Ann Lee" splits into two parts, giving "Ann". "Mary Ann Lee" has three parts and
     * 12 characters, giving "Mary Ann L". "Bob" is shorter than 10 characters and is returned
     * whole.
     */
    private fun Contact.firstNameOrFirstChars(): String {
        // Normally, people have 'FIRSTNAME LASTNAME', but some people may only have 'FIRSTNAME',
        // or 'nickname', so use up to 10 chars
        return displayName.split(" ").let {
            if (it.size == 2) {
                it.first()
            } else {
                if (displayName.length < 10) {
                    displayName
                } else {
                    displayName.substring(0, 10)
                }
            }
        }
    }

    /**
     * lastUpdatedTime is copied from the update's timestamp and may be null.
     */
    data class MeshNodeItem(val targetUserId:String, val targetUserName:String, val nextHopUserId:String, val nextHopUserName:String, val numHopsAway:Int, val signalRssi:Int, val lastUpdatedTime: Date?)
}
