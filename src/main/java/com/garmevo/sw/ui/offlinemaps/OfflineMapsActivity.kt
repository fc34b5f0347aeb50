/*
 * Shows the offline maps as a list with a create button, or an empty layout when there are none.
 * onCreate builds the adapter and sends both row taps and create-button presses to the view
 * model's nullable actions callback, so nothing happens until that callback is set. Two flows from
 * the view model, collected in lifecycleScope, keep the screen current: section refills the list,
 * and isEmpty decides whether the list or the empty layout is shown.
 */
package com.garmevo.sw.ui.offlinemaps

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.databinding.ActivityOfflineMapsBinding
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.extension.onClickSuspending
import com.garmevo.uicomponent.extension.setVisibleElseGone
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The list of offline maps with the remaining space. Taps go to the view model's actions, which
 * OfflineMapsCoordinator binds.
 */
class OfflineMapsActivity : BindingActivity<ActivityOfflineMapsBinding>() {

    /**
     * The events this screen passes to viewModel.actions. The delete event carries both the id and
     * the display name, while the view event carries only the id.
     */
    sealed class Action {
        object DidSelectCreateNewMap : Action()
        data class DidSelectDeleteMap(val mapId: String, val mapName: String) : Action()
        data class DidSelectViewMap(val mapId: String) : Action()
    }

    /**
     * The view model is fetched lazily on first use in onCreate, when the activity is already
     * attached. ViewModelProvider returns the same instance to a recreated activity, so the
     * actions callback and flows outlive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { OfflineMapsViewModel() })[OfflineMapsViewModel::class.java]
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityOfflineMapsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(views.navigationBar.toolbar)
        views.navigationBar.toolbar.setNavigationOnClickListener { finish() }

        val adapter = OfflineMapsListAdapter()
        // The safe call drops any row tap made while viewModel.actions is still null.
        adapter.actions = { viewModel.actions?.invoke(it) }
        views.offlineMapsListView.layoutManager = LinearLayoutManager(this)
        views.offlineMapsListView.adapter = adapter
        views.createMapButton.onClickSuspending { viewModel.actions?.invoke(Action.DidSelectCreateNewMap) }

        // Each emission replaces all sections with a single-item list and redraws every row, so
        // the list never mixes old and new sections.
        viewModel.section.onEach {
            adapter.sections = listOf(it)
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
        // The two visibilities are set from one value, so exactly one of the empty layout and the
        // list is shown: true shows the empty layout and false shows the list.
        viewModel.isEmpty.onEach {
            views.emptyLayout.setVisibleElseGone(it)
            views.offlineMapsListView.setVisibleElseGone(!it)
        }.launchIn(lifecycleScope)
    }
}
