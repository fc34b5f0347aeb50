/*
 * Shows the user's tracking people as a sectioned list and forwards every user action to a
 * delegate instead of acting on it here. The coordinator sets itself as `delegate` and pushes
 * section data and selected ids through the view model's observables, which this screen only
 * renders. When the selected id set becomes non-empty, a contextual action mode opens showing the
 * selection count and a delete action. When the set becomes empty it closes. All Rx subscriptions
 * live in `disposable` and are cleared in `onDestroy`.
 */
package com.garmevo.sw.ui.tracking

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.viewmodels.sharing.PersonalTrackingFollowerViewModel
import com.garmevo.uicomponent.extension.findView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class PersonalTrackingFollowerActivity : BaseActivity() {

    /**
     * Set from outside after the activity is created; while null, clicks, add, delete and
     * action-mode callbacks are silently dropped.
     */
    var delegate: PersonalTrackingFollowerActivityDelegate? = null
    private var multiSelectActionMode: ActionMode? = null

    /**
     * Obtained through ViewModelProvider, so the same instance is returned across configuration
     * changes of this activity and is shared with whoever else looks it up.
     */
    private val viewModel: PersonalTrackingFollowerViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { PersonalTrackingFollowerViewModel() }).get(PersonalTrackingFollowerViewModel::class.java)
    }
    private val disposable = CompositeDisposable()
    /**
     * Lazy because the adapter takes bound references to this activity's handlers; click handling
     * is a suspend function, so the adapter must call it from a coroutine.
     */
    private val listAdapter by lazy {
        PersonalTrackingFollowerListAdapter(this::didClickItem, this::didLongClickItem)
    }
    private val recyclerView: RecyclerView by findView(R.id.recyclerView)
    private val toolbar: Toolbar by findView(R.id.toolbar)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tracking_followers_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_viewers -> {
                didPressAdd()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_personal_tracking_follower)
        setupToolbar()
        // Back is handled by finishing directly, the same as the toolbar navigation button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Opens or closes the action mode on each selection change; the later subscription on the
        // same stream redraws the list's selection state.
        viewModel.selectedFollowerItemIdsInMultiSelectMode.subscribeBy(onNext = { didUpdateSelectedFollowerItemIds() }).addTo(disposable)

        // Follower list
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(Dividers.defaultRecyclerView(this))


        // Each emission replaces the adapter's whole section list and redraws everything rather
        // than diffing.
        viewModel.sections.subscribeBy(onNext = {
            listAdapter.sections = it
            listAdapter.notifyDataSetChanged()
        }).addTo(disposable)

        viewModel.selectedFollowerItemIdsInMultiSelectMode.subscribeBy(onNext = {
            updateSelectedItemIds(it)
        }).addTo(disposable)
    }

    override fun onDestroy() {
        // Clearing before super disposes every subscription made in onCreate, so the view model's
        // streams stop holding references to this activity.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Used for each selection emission, so the adapter always reflects the current set, including
     * an empty one after delete or cancel.
     */
    private fun updateSelectedItemIds(selectedFollowerItemsIds: Set<String>) {
        listAdapter.apply {
            this.selectedItemIds = selectedFollowerItemsIds
            this.notifyDataSetChanged()
        }
    }

    private fun didPressAdd() { delegate?.trackingFollowerActivityDidPressAdd() }

    /**
     * Suspend so the delegate can do suspending work, such as resuming the coordinator's
     * continuation, while handling a tap.
     */
    private suspend fun didClickItem(item: TrackingFollowerItem) {
        delegate?.trackingFollowerActivityDidClickItem(item)
    }

    private fun didLongClickItem(item: TrackingFollowerItem) {
        delegate?.trackingFollowerActivityDidLongClickItem(item)
    }

    private fun didSelectDeleteAction() { delegate?.trackingFollowerActivityDidSelectDeleteAction() }

    private fun didFinishActionMode() { delegate?.trackingFollowerActivityDidFinishActionMode() }

    /**
     * Uses the latest stored value rather than the emitted one. For example, {} to {a} starts a
     * mode; {a} to {a,b} keeps the existing mode, and {a,b} to {} finishes it and clears the
     * reference.
     */
    private fun didUpdateSelectedFollowerItemIds() {
        viewModel.selectedFollowerItemIdsInMultiSelectMode.value?.let { selectedFollowerItemIds ->
            if (selectedFollowerItemIds.isEmpty()) {
                multiSelectActionMode?.finish()
                multiSelectActionMode = null
            } else {
                if (multiSelectActionMode == null) {
                    multiSelectActionMode = createMultiSelectUserActionMode()
                }
            }
        }
    }

    private fun createMultiSelectUserActionMode(): ActionMode? {

        // May return null if the mode cannot start. The callback keeps its own disposable, so the
        // title subscription lives only as long as this mode.
        return startSupportActionMode(object: ActionMode.Callback {
            private val disposable = CompositeDisposable()

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.tracking_users_delete_menu, menu)

                viewModel.selectedFollowerItemIdsInMultiSelectMode.subscribeBy(onNext = {
                    mode.title = getString(R.string.selected_items_counter, it.size)
                }).addTo(disposable)

                return true
            }

            // Runs for both user dismissal and programmatic finish; the delegate then clears the
            // selection, which leads back to didUpdateSelectedFollowerItemIds with an empty set.
            override fun onDestroyActionMode(mode: ActionMode) {
                multiSelectActionMode = null
                disposable.clear()
                didFinishActionMode()
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when(item.itemId) {
                    R.id.action_delete -> {
                        didSelectDeleteAction()
                    }
                }

                return true
            }

            // Returning false tells the framework the menu was not changed here.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean { return false }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        ActionBars.styleBackButton(supportActionBar)

        supportActionBar?.title = getString(R.string.tracking_users_title)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object : Log()
}
