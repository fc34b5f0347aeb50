/*
 * Shows conversations as a sectioned list, with an empty-state layout when there are none, and
 * lets the user select items for deletion through a contextual action mode. The view model is
 * created in onAttach and feeds two Rx streams, sections and selected item ids. Their
 * subscriptions are gathered in one composite disposable and cleared when the view is destroyed.
 * Taps, long presses, the add button and the delete action are forwarded to the view model's
 * delegate, so they do nothing while that delegate is null. On Android 13 and later each view
 * creation asks for notification permission if it is not yet granted.
 */
package com.garmevo.sw.ui.conversation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FragmentConversationBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.sw.ui.home.HomeActivity
import com.garmevo.sw.ui.home.HomeCoordinatorContext
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.viewmodels.conversation.ConversationViewModel
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ConversationFragment :
    BaseFragment<FragmentConversationBinding>(),
    HasDebugUserRecords,
    HasLifecycleContainerRegistry {

    /**
     * Non-null only while the selection bar is shown; didUpdateSelectedItemIds sets it, and it is
     * reset to null when the mode is finished or destroyed.
     */
    private var actionMode: ActionMode? = null
    internal lateinit var viewModel: ConversationViewModel

    /**
     * Looked up through the view model on each access, so it needs onAttach to have run first;
     * callers use safe calls because it may be null.
     */
    internal val delegate: ConversationFragmentDelegate?
        get() = viewModel.delegate

    /**
     * Lazy, so the adapter is built with this fragment's click handlers on first use in
     * onViewCreated, and the same adapter is reused when the view is recreated.
     */
    private val conversationAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter(this::didClickItem, this::didLongClickItem)
    }

    /**
     * Holds the view's stream subscriptions; clear in onDestroyView ends them but keeps the
     * container usable for the next view.
     */
    private var compositeDisposable = CompositeDisposable()

    private val deviceAppCoordinator = DeviceAppCoordinator()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConversationBinding {
        return FragmentConversationBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory runs only when the provider holds no ConversationViewModel for this
        // fragment, so a retained instance is reused.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { ConversationViewModel() }
        )[ConversationViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view model as the status source and shows the coordinator's snackbars above the
        // snackbarAnchor view.
        deviceAppCoordinator.configure(
            presenter = toViewPresenter(),
            deviceStatusBarViewModel = viewModel,
            snackbarContainerView = SnackbarPlacement(
                view = views.snackbarAnchor,
                isAboveView = true
            )
        )

        // Both non-null assertions throw unless a HomeCoordinatorContext is registered under its
        // qualified class name, so it must be set up before this view is created.
        val context =
            CoordinatorContext.instance.get<HomeCoordinatorContext>(HomeCoordinatorContext::class.qualifiedName!!)!!
        val noActiveWorkspaceBannerController = context.noActiveWorkspaceBannerController

        // Resolved once outside the compose block, so the nav bar content captures a plain string.
        val title = requireContext().getString(R.string.messages)
        views.navBarView.setContent {
            ConversationNavBarContent(
                title = title,
                fragment = this@ConversationFragment,
                noActiveWorkspaceBannerController = noActiveWorkspaceBannerController
            )
        }
        val conversationRecyclerView = views.conversationRecyclerView
        conversationRecyclerView.adapter = conversationAdapter
        conversationRecyclerView.layoutManager = LinearLayoutManager(conversationRecyclerView.context)

        conversationRecyclerView.addItemDecoration(Dividers.defaultRecyclerView(baseActivity))

        views.emptyStateButton.onClick {
            delegate?.conversationFragmentDidPressAdd()
        }

        // Each emission replaces the whole section list; see didUpdateSections.
        viewModel.sections.subscribeBy(
            onNext = this::didUpdateSections
        ).addTo(compositeDisposable)

        viewModel.selectedItemIds.subscribeBy(
            onNext = this::didUpdateSelectedItemIds
        ).addTo(compositeDisposable)

        // Posting notifications needs a runtime permission from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Skipped when permission is already granted; the result only produces a log entry and
            // changes nothing else in this fragment.
            if (!hasNotificationPermissions()) {
                log.trace("Requesting notification permissions...")
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (!isGranted) {
                        log.warn("User denied notification permissions")
                    } else {
                        log.trace("User granted notification permissions")
                    }
                }.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    private fun hasNotificationPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED
    }


    fun showContactErrorSnackbar() {
        Snackbar.make(
            views.deviceLayout,
            getText(R.string.contact_error),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    internal fun didClickItem(item: ConversationItemViewModel) {
        delegate?.conversationFragmentDidClickItem(item)
    }

    internal fun didLongClickItem(item: ConversationItemViewModel) {
        delegate?.conversationFragmentDidLongClickItem(item)
    }

    /**
     * Hides the up arrow in the activity's action bar and stops the sections and selection
     * subscriptions before the binding is released.
     */
    override fun onDestroyView() {
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        log.trace("onDetach")
        // Subscriptions made in onViewCreated are cleared when the view is destroyed; detach
        // disposes the container for good.
        compositeDisposable.dispose()
        super.onDetach()
    }

    /**
     * The adapter is fully redrawn on every update, and the empty-state layout shows exactly when
     * the list is empty: zero sections show it, one or more hide it.
     */
    private fun didUpdateSections(sections: List<BaseSection>) {
        conversationAdapter.sections = sections
        conversationAdapter.notifyDataSetChanged()
        views.emptyStateLayout.setVisibleElseGone(sections.isEmpty())
    }

    /**
     * An empty set finishes any open mode, the first non-empty set starts one, and later non-empty
     * sets only redraw the adapter because the mode's own subscription updates its title. Example:
     * ids {a} opens the bar, {a, b} keeps it open, {} closes it.
     */
    private fun didUpdateSelectedItemIds(selectedIds: Set<String>) {
        conversationAdapter.selectedItemIds = selectedIds
        conversationAdapter.notifyDataSetChanged()
        if (selectedIds.isEmpty()) {
            actionMode?.finish()
            actionMode = null
        } else if (actionMode == null) {
            // The cast requires the host activity to be a HomeActivity; any other host throws a
            // ClassCastException here.
            actionMode = (activity as HomeActivity).startSupportActionMode(
                object : ActionMode.Callback {

                    // Owned by this single action mode, so the title subscription ends when the
                    // mode is destroyed.
                    private val disposable = CompositeDisposable()

                    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                        val inflater: MenuInflater = mode.menuInflater
                        inflater.inflate(R.menu.tracking_users_delete_menu, menu)

                        // Keeps the bar title at the number of selected items; for example, three
                        // ids format selected_items_counter with 3.
                        viewModel.selectedItemIds.subscribeBy(
                            onNext = { selectedItemIds ->
                                mode.title = getString(R.string.selected_items_counter, selectedItemIds.size)
                            }
                        ).addTo(disposable)
                        return true
                    }

                    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                        // Returning false tells the framework that the menu was not changed.
                        return false
                    }

                    override fun onActionItemClicked(
                        mode: ActionMode,
                        item: MenuItem
                    ): Boolean {
                        // Only the delete entry triggers an action, but every item is reported as
                        // handled.
                        when (item.itemId) {
                            R.id.action_delete -> {
                                didSelectDeleteAction()
                            }
                        }
                        return true
                    }

                    // Runs both when the selection empties and when the user closes the bar;
                    // actionMode is nulled before the selection is cleared, so a following
                    // empty-set update finds no mode to finish.
                    override fun onDestroyActionMode(mode: ActionMode) {
                        actionMode = null
                        disposable.clear()
                        didFinishActionMode()

                    }
                }
            )
        }
    }

    private fun didFinishActionMode() {
        viewModel.clearSelection()
    }

    private fun didSelectDeleteAction() {
        delegate?.conversationFragmentDidSelectDeleteAction()
    }

    /**
     * The Log base of the companion supplies the log used for the trace and warning messages
     * above.
     */
    companion object: Log() {
        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }
}
