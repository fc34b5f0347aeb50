/*
 * Shows batch firmware sections in a list and turns user input into one stream of screen-level
 * actions. onCreate sets up the toolbar, list adapter and view model: adapter button events are
 * mapped onto this screen's Action values, and each section update from the view model replaces
 * the adapter's data on the main thread. Toolbar navigation and system back both emit
 * DidSelectBack rather than closing the screen. All subscriptions share one CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityHotspotsBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class BatchFirmwareOverviewActivity : BindingActivity<ActivityHotspotsBinding>(), HasLifecycleContainerRegistry {

    enum class Action {
        DidSelectBack, DidSelectShowMoreInfo, DidSelectStartInstall
    }

    companion object : Log()

    override fun inflateBinding(inflater: LayoutInflater): ActivityHotspotsBinding =
        ActivityHotspotsBinding.inflate(inflater)

    /**
     * Hot subject with no replay, so a subscriber only sees actions emitted after it subscribes;
     * nothing in this class reacts to these actions itself.
     */
    val actions = PublishSubject.create<Action>()

    private val disposable = CompositeDisposable()

    /**
     * ViewModelProvider keeps the same instance across configuration changes, so the factory
     * lambda runs only when no instance is stored yet.
     */
    private val viewModel: BatchFirmwareOverviewViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { BatchFirmwareOverviewViewModel() })
            .get(BatchFirmwareOverviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        val layoutManager = LinearLayoutManager(this)
        views.hotspotsListView.layoutManager = layoutManager


        val adapter = BatchFirmwareOverviewListAdapter()
        views.hotspotsListView.adapter = adapter
        views.hotspotsListView.addItemDecoration(Dividers.defaultRecyclerView(this))

        // Forward list button taps as screen-level actions
        adapter.actions.subscribeBy(onNext = { action ->
            when (action) {
                BatchFirmwareOverviewListAdapter.Action.DidSelectStartInstallButton -> {
                    actions.onNext(Action.DidSelectStartInstall)
                }
                BatchFirmwareOverviewListAdapter.Action.DidSelectShowMoreInfoButton -> {
                    actions.onNext(Action.DidSelectShowMoreInfo)
                }
                else -> {}
            }
        }).addTo(disposable)



        // Switching to the main thread is required because the adapter and RecyclerView may only
        // be touched on the UI thread; each emission redraws the whole list.
        viewModel.sections.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { sections ->
            adapter.sections = sections
            adapter.notifyDataSetChanged()
        }).addTo(disposable)
    }

    override fun onDestroy() {
        // Ends the adapter and view model subscriptions so they stop holding this activity after
        // it is destroyed.
        disposable.clear()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        supportActionBar?.title = getString(R.string.team_management_title).uppercase()
        ActionBars.styleBackButton(supportActionBar)

        views.navigationBar.toolbar.setNavigationOnClickListener { actions.onNext(Action.DidSelectBack) }

        // Enabled from the start and tied to this activity's lifecycle, so system back emits an
        // action instead of running the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actions.onNext(Action.DidSelectBack)
            }
        })
    }
}
