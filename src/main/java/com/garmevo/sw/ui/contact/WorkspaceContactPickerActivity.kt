/*
 * Shows a list of workspace contacts and hands the one the user taps to a view model before
 * closing the screen. onCreate sets up the toolbar, binds the adapter to the list, and starts a
 * coroutine that collects the view model's items flow and rebinds the adapter on each emission. A
 * second subscription turns each adapter selection into a RealmId, passes it to complete in the
 * view model's scope, and only then finishes the activity. The collecting job is stored so
 * onDestroy can cancel it.
 */
package com.garmevo.sw.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.contact.WorkspaceContactPickerViewModel
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityWorkspaceContactPickerBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WorkspaceContactPickerActivity : BindingActivity<ActivityWorkspaceContactPickerBinding>() {
    companion object: Log()

    val disposable = CompositeDisposable()

    /**
     * Holds the items collection so onDestroy can cancel it; it is null before onCreate and after
     * onDestroy.
     */
    private var itemsJob: Job? = null

    internal val viewModel: WorkspaceContactPickerViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { WorkspaceContactPickerViewModel() }).get(
            WorkspaceContactPickerViewModel::class.java)
    }

    /**
     * Resolved once, on first use, and passed to the adapter as the section heading with every
     * update.
     */
    internal val sectionTitle: String by lazy {
        getString(R.string.workspace_contact_picker_message) }

    private val workspaceContactPickerListView: RecyclerView by lazy {
        findViewById(R.id.workspaceContactPickerListView)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWorkspaceContactPickerBinding {
        return ActivityWorkspaceContactPickerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        val context = this
        val layoutManager = LinearLayoutManager(context)
        val listViewAdapter = WorkspaceContactPickerListViewAdapter()

        workspaceContactPickerListView.layoutManager = layoutManager
        workspaceContactPickerListView.adapter = listViewAdapter
        workspaceContactPickerListView.addItemDecoration(Dividers.defaultRecyclerView(context))

        // Collection runs in the view model's scope and is cancelled when the activity is destroyed.
        itemsJob = viewModel.scope.launch {
            viewModel.items.collect { items ->
                listViewAdapter.update(sectionTitle, items)
                // Every row is redrawn after each emission, because no per-item change is reported
                // here.
                listViewAdapter.notifyDataSetChanged()
            }
        }

        listViewAdapter.didSelectItem
            .subscribeBy(onNext = {
                viewModel.scope.apply {
                    launch {
                        // Because finish comes after complete in the same coroutine, the activity
                        // stays open until complete returns.
                        viewModel.complete(RealmId(it))
                        finish()
                    }
                }
            }).addTo(disposable)
    }

    override fun onDestroy() {
        itemsJob?.cancel()
        itemsJob = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        ActionBars.styleBackButton(supportActionBar)
        setSupportActionBar(views.navigationBar.toolbar)
        // Kotlin's uppercase() ignores the device locale, so the title is uppercased the same way
        // everywhere.
        supportActionBar?.title = getString(R.string.workspace_contact_picker_title).uppercase()
        ActionBars.styleBackButton(supportActionBar)
        // Closes the screen without calling complete, so nothing is selected.
        views.navigationBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
