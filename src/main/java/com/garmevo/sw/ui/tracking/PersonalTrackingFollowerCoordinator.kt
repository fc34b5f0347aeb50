/*
 * Drives the tracking people screen and suspends the caller until the screen ends. It keeps two
 * lists: followers, meaning people allowed to view the user, and following, meaning people the
 * user can track. These are held in BehaviorSubjects and combined into sections that are pushed
 * into the view model the activity renders. Followers are loaded once from Realm and then edited
 * locally. Each add or delete writes the whole list back through `trackingSource`. Following items
 * are refreshed from a Realm changeset flow that runs in the view model's scope. The suspended
 * call ends with null when the view model is invalidated, or with the tapped followed item when
 * jumping to it is allowed.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.utils.formattedDisplayName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.findTrackableContacts
import com.garmevo.sw.model.findTrackingViewerContacts
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.BaseSectionHeaderItem
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import com.garmevo.sw.ui.contact.toContactId
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.viewmodels.sharing.PersonalTrackingFollowerViewModel
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.kotlin.toChangesetFlow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The suffix is added only when the name appears in `uniqueTitles` and differs from the contact
 * info itself, which avoids output such as "x - x".
 */
private fun Contact.toTrackingFollowerItem(
    uniqueTitles: Collection<String>,
    isFollowing: Boolean
): TrackingFollowerItem {
    val formattedDisplayName = this.formattedDisplayName()

    // Append the contact info when another contact shares the same display name
    val title = if (
        uniqueTitles.contains(formattedDisplayName)
        && formattedDisplayName != (activeContactInfo)
    ) {
        "$formattedDisplayName - $activeContactInfo"
    } else {
        formattedDisplayName
    }

    return TrackingFollowerItem(
        title = title,
        contact = this,
        isFollowing = isFollowing
    )
}

/**
 * `uniqueTitles` starts with every name, and one entry is dropped before each item, so each
 * contact is checked against the names of the contacts after it. For names [Ann, Ann, Bo], the
 * first Ann sees [Ann, Bo] and gets the suffix, the second sees [Bo] and stays "Ann", and Bo sees
 * []. The result is then sorted by final title.
 */
internal fun Collection<Contact>.toTrackingFollowerItems(
    isFollowing: Boolean
): List<TrackingFollowerItem> {
    val uniqueTitles = this.map { it.formattedDisplayName() }.toMutableList()

    return this.map {
        uniqueTitles.removeAt(0)
        it.toTrackingFollowerItem(uniqueTitles, isFollowing)
    }.sortedBy { it.title }
}

/**
 * `canJumpToUser` decides whether tapping a followed person ends the screen with that person or
 * shows the no-locations dialog instead.
 */
class PersonalTrackingFollowerCoordinator(private val canJumpToUser: (ContactId) -> Boolean) :
    PersonalTrackingFollowerActivityDelegate,
    HasAnalyticsRecorder,
    HasSharedConnectivityUtil,
    HasContactSource,
    HasLifecycleContainerRegistry,
    HasTrackingSource,
    HasRealm {

    companion object : Log()

    private val activity: LifecycleContainer<PersonalTrackingFollowerActivity> =
        lifecycleContainerRegistry.subscribeNext(PersonalTrackingFollowerActivity::class)
    private val viewModel: LifecycleContainer<PersonalTrackingFollowerViewModel> =
        lifecycleContainerRegistry.subscribeNext(PersonalTrackingFollowerViewModel::class)

    /**
     * Holds the pending presentUntilFinished call; resumed either with a selected followed item or
     * with null on invalidation.
     */
    private var continuation: CancellableContinuation<Action?>? = null

    /**
     * Snapshot of the follower contacts read when the list is first built; later edits go to
     * `followerItems` only.
     */
    private var beforeTrackingViewerContacts: List<Contact> = emptyList()

    sealed class Action {
        data class DidSelectFollowedItem(val item: TrackingFollowerItem) : Action()
    }

    /**
     * Registers the view model and activity hooks before starting the activity so they are in
     * place when those instances appear. A people sync is requested in parallel, and the analytics
     * event fires right after the start request.
     */
    suspend fun presentUntilFinished(from: Context): Action? = suspendCancellableCoroutine { cont ->
        continuation = cont

        // Builds the items and binds the sections with the view model's disposable `d`, so the
        // binding ends with that view model.
        viewModel.subscribe { it, d ->
            // create and bind the list initially
            createFollowerAndFollowingItems()
            bindItemsToSections(it, d)
        }

        activity.subscribe { it, _ ->
            // the activity reports its events to this coordinator
            it.delegate = this
        }

        // When the view model goes away, the activity container is invalidated and the suspended
        // caller is resumed with null.
        viewModel.subscribeInvalidation {
            activity.invalidate()

            continuation?.resumeIfActive(null)
        }

        // The sync runs on a serial scope, independent of this screen's lifecycle.
        Scopes.serial().launch {
            log.debug("requesting tracking people sync...")
            trackingSource.requestTrackingPeopleSync()
        }

        // start activity
        val intent = Intent(from, PersonalTrackingFollowerActivity::class.java)
        from.startActivity(intent)
        analyticsRecorder?.emitEvent(AppAnalyticEvent.PersonalPeopleList)
    }

    /**
     * Both subjects start with an empty list, so `value!!` reads elsewhere always see a list.
     */
    private val followingItems: BehaviorSubject<List<TrackingFollowerItem>> =
        BehaviorSubject.createDefault(emptyList())

    private val followerItems: BehaviorSubject<List<TrackingFollowerItem>> =
        BehaviorSubject.createDefault(emptyList())

    private val followerHeader: BaseSectionHeaderItem =
        BaseSectionHeaderItem(R.string.followers)

    private val followingHeader: BaseSectionHeaderItem =
        BaseSectionHeaderItem(R.string.following)

    private fun createFollowerAndFollowingItems() {
        useRealm { realm ->
            val viewModel = this.viewModel.value ?: return@useRealm
            // If the view model is already gone, nothing is loaded. Followers are read once and
            // copied to a list, so they stay detached from later Realm updates.
            beforeTrackingViewerContacts = realm.findTrackingViewerContacts(true)
                .toList()

            followerItems.onNext(beforeTrackingViewerContacts.toTrackingFollowerItems(false))

            // Every changeset rebuilds the whole following list and appends the self item, so
            // after the first emission this list is never empty. Collection stops when the view
            // model's scope is cancelled.
            realm.findTrackableContacts(true)
                .toChangesetFlow()
                .onEach { changeSet ->
                    val viewerItem = changeSet.collection.toTrackingFollowerItems(true)
                        .toMutableList()
                        .apply { add(selfTrackingFollowingItem()) }

                    followingItems.onNext(viewerItem)
                }
                .launchIn(viewModel.viewModelScope)
        }
    }

    private fun bindItemsToSections(viewModel: PersonalTrackingFollowerViewModel, disposable: CompositeDisposable) {
        // combineLatest emits on any change to either list. Because both subjects have defaults,
        // it first emits no sections, and a section is added only for a non-empty list.
        Observable.combineLatest(
            followerItems,
            followingItems,
            BiFunction { followerItems, followingItems ->
                mutableListOf<TrackingFollowerSection>().apply {
                    if (followerItems.isNotEmpty()) {
                        // The footer separates the two sections, so it is shown only when a
                        // following section comes after the followers.
                        val footer = if (followingItems.isNotEmpty()) SimpleSectionFooterItem() else null
                        add(TrackingFollowerSection(followerHeader, footer, followerItems))
                    }

                    if (followingItems.isNotEmpty()) {
                        add(TrackingFollowerSection(followingHeader, null, followingItems))
                    }
                }
            },
        ).subscribeBy(
            onNext = { viewModel.sections.onNext(it) }
        ).addTo(disposable)
    }

    override fun trackingFollowerActivityDidPressAdd() {
        activity.scope.launch {
            val activity = this@PersonalTrackingFollowerCoordinator.activity.value ?: return@launch
            // A null result is treated as an error. Cancel does nothing, and any other result is
            // saved as a contact.
            when (val result = ContactPickerCoordinator.presentContactPicker(activity.presenter)) {
                null -> Dialogs.presentGenericContactError(activity)
                is ContactPickerCoordinator.ContactPickerResult.PermissionDenied -> Dialogs.presentContactPermissionsDeniedError(activity)
                is ContactPickerCoordinator.ContactPickerResult.DidCancel -> Unit
                else -> {
                    val contact = contactSource.saveContact(result)
                    if (contact != null) {
                        // This checks the current follower list, so contacts added or removed
                        // earlier in this screen are reflected in it.
                        if (followerItems.value!!.any { it.contact?.id == contact.id }) {
                            log.debug("trackingFollowerActivityDidPressAdd: tracking viewer already in list - skipping")
                            return@launch
                        }

                        // An empty title list means a newly added contact never gets the contact
                        // info suffix. The full list is then persisted.
                        followerItems.onNext(followerItems.value!! + contact.toTrackingFollowerItem(emptyList(), false))
                        updateFollowerList()
                    } else {
                        log.debug("trackingFollowerActivityDidPressAdd: failed to save contact")
                        Dialogs.presentErrorOccurred(activity)
                    }
                }
            }
        }
    }

    override suspend fun trackingFollowerActivityDidClickItem(item: TrackingFollowerItem) {
        if (item.isFollowing) {
            // Analytics are recorded whether or not the jump is allowed.
            val canJump = canJumpToUser(item.contact?.id.toContactId())
            analyticsRecorder?.emitEvent(AppAnalyticEvent.PersonalPeopleListJump)
            if (canJump) {
                continuation?.resumeIfActive(Action.DidSelectFollowedItem(item))
                activity.value?.finish()
            } else {
                showNoLocationsDialog()
            }
        } else {
            val viewModel = this.viewModel.value ?: return
            // Follower taps do nothing outside multi-select; selection starts only with a long
            // press.
            if (viewModel.isInMultiSelectMode()) {
                toggleFollowerItemSelect(item)
            }
        }
    }

    private fun showNoLocationsDialog() {
        activity.scope.launch {
            val activity = this@PersonalTrackingFollowerCoordinator.activity.value ?: return@launch
            Dialogs.presentNoTrackingLocations(activity)
        }
    }

    /**
     * Following items, including the self item, can never be selected.
     */
    override fun trackingFollowerActivityDidLongClickItem(item: TrackingFollowerItem) {
        if (item.isFollowing) {
            return
        }

        toggleFollowerItemSelect(item)
    }

    override fun trackingFollowerActivityDidSelectDeleteAction() {
        val viewModel = this.viewModel.value ?: return
        val selectedItemIds = viewModel.selectedFollowerItemIdsInMultiSelectMode.value!!
        val oldFollowerItems = followerItems.value!!
        // Removes the selected items by id. For example, followers [a, b, c] with {b} selected
        // leave [a, c], which is then written back as the full viewer list.
        val followerItems = oldFollowerItems.filterNot { selectedItemIds.contains(it.id) }

        this.followerItems.onNext(followerItems)

        updateFollowerList()

        // Emptying the selection makes the activity finish its action mode.
        viewModel.selectedFollowerItemIdsInMultiSelectMode.onNext(emptySet())
    }

    override fun trackingFollowerActivityDidFinishActionMode() {
        val viewModel = this.viewModel.value ?: return
        viewModel.selectedFollowerItemIdsInMultiSelectMode.onNext(emptySet())
    }

    /**
     * Sends the whole current follower list, not a diff; items without a contact are dropped.
     */
    private fun updateFollowerList() {
        activity.scope.launch {
            val followers = followerItems.value!!.mapNotNull { it.contact }
            trackingSource.updateTrackingViewers(followers)
        }
    }

    private fun toggleFollowerItemSelect(item: TrackingFollowerItem) {
        val viewModel = viewModel.value ?: return
        val selectedItemIds = viewModel.selectedFollowerItemIdsInMultiSelectMode.value!!
        // Toggles membership: with {a} selected, tapping a gives {} and tapping b gives {a, b}.
        val updatedSelectedItemIds = if (selectedItemIds.contains(item.id)) {
            selectedItemIds - item.id
        } else {
            selectedItemIds + item.id
        }

        viewModel.selectedFollowerItemIdsInMultiSelectMode.onNext(updatedSelectedItemIds)
    }

    /**
     * Has no contact and no title.
     */
    private fun selfTrackingFollowingItem(): TrackingFollowerItem {
        return TrackingFollowerItem(
            title = "",
            contact = null,
            isFollowing = true,
        )
    }
}
