/*
 * Shows a list of device portal options under a toolbar and reports what the user chose through
 * the actions subject instead of acting on it. The view model's sections stream fills a list
 * adapter on the main thread. The adapter's own action stream is filtered down to option
 * selections and re-emitted. Both toolbar navigation taps and the system back press emit
 * DidSelectBack, so any navigation is left to the subscriber. All subscriptions share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.garmevo.sw.ui.deviceportal

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityHotspotsViewBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class DevicePortalActivity : BindingActivity<ActivityHotspotsViewBinding>(), HasLifecycleContainerRegistry {

    /**
     * Represents potential events that will occur within [DevicePortalActivity] that may require external action.
     */
    sealed class Action {

        /**
         * Back button tapped
         */
        object DidSelectBack : Action()

        /**
         * Occurs when the user selects a Portal Option
         *
         * @property id the id of the selected Portal Option
         */
        data class DidSelectPortalOption(val id: DevicePortalOptionId) : Action()
    }

    /**
     * A PublishSubject keeps no history, so actions emitted before anyone subscribes are dropped.
     */
    val actions: PublishSubject<Action> = PublishSubject.create()

    companion object: Log()

    override fun inflateBinding(inflater: LayoutInflater): ActivityHotspotsViewBinding {
        return ActivityHotspotsViewBinding.inflate(inflater)
    }

    /**
     * Created on first access in onCreate; the provider reuses a stored view model across
     * configuration changes, so the factory runs only when none exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory({ DevicePortalViewModel() }))[DevicePortalViewModel::class.java]
    }

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val context = this

        views.hotspotsListView.layoutManager = LinearLayoutManager(context)
        val adapter = DevicePortalListAdapter()
        views.hotspotsListView.adapter = adapter

        views.hotspotsListView.addItemDecoration(Dividers.defaultRecyclerView(context))

        // Forward portal option selections from the list to this activity's actions
        adapter.actions.subscribeBy(
            onNext = {
                if (it is Action.DidSelectPortalOption) {
                    // Any other action type from the adapter is ignored here.
                    actions.onNext(it)
                }
            }
        ).addTo(disposable)

        // Each emission replaces the adapter's whole section list and redraws every row; observeOn
        // keeps the adapter mutation on the main thread.
        viewModel.sections
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    adapter.sections = it
                    adapter.notifyDataSetChanged()
                }
            ).addTo(disposable)
    }

    override fun onDestroy() {
        // Disposed before super so no subscriber touches the adapter or views after destruction.
        disposable.clear()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        supportActionBar?.title = getString(R.string.settings_device_management_title).uppercase()
        ActionBars.styleBackButton(supportActionBar)
        views.navigationBar.toolbar.setNavigationOnClickListener {
            actions.onNext(Action.DidSelectBack)
        }

        // The callback is enabled from the start, so back no longer finishes the activity by
        // default; it only emits DidSelectBack.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    actions.onNext(Action.DidSelectBack)
                }
            },
        )
    }
}
