/*
 * Screen that shows the viewer picker list. It connects a RecyclerView to ViewerPickerAdapter and
 * redraws the list whenever viewModel.sections emits. Item taps, the done button and both back
 * paths become ViewerPickerActivityAction events on the public actions subject. Nothing in this
 * class subscribes to actions, so whatever observes it decides the response. onDestroy ends both
 * the Rx subscription and the flow collection. The collection is launched in Scopes.main() rather
 * than a lifecycle scope, so it is cancelled by hand.
 */
package com.garmevo.sw.ui.viewerpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityViewerPickerBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewerPickerActivity : BindingActivity<ActivityViewerPickerBinding>() {
    // View
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewerPickerAdapter: ViewerPickerAdapter

    // States and Actions
    val actions = PublishSubject.create<ViewerPickerActivityAction>()
    /**
     * ViewModelProvider keeps one instance per owner across configuration changes, so the factory
     * lambda runs only when no instance exists yet.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory { ViewerPickerViewModel() }
        ).get(ViewerPickerViewModel::class.java)
    }

    // Device
    private val deviceAppCoordinator by lazy { DeviceAppCoordinator() }

    // Disposables
    private val disposable = CompositeDisposable()
    /**
     * Kept so that onDestroy can cancel the sections collection.
     */
    private var sectionsJob: Job? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityViewerPickerBinding =
            ActivityViewerPickerBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops the window from resizing or panning when the keyboard opens. onDestroy sets a
        // different mode on the way out.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val context = this

        // View
        val layoutManager = LinearLayoutManager(context)
        viewerPickerAdapter = ViewerPickerAdapter()

        recyclerView = views.viewerPickerRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = viewerPickerAdapter
            // The list's size does not depend on adapter contents, so item changes do not trigger
            // a full relayout of the RecyclerView.
            setHasFixedSize(true)
            addItemDecoration(Dividers.defaultRecyclerViewMinusLast(context))
        }

        setupNavigationBar()

        with(views) {
            doneButton.onClick {
                // The text is read at tap time, so the action carries whatever the field holds at
                // that moment.
                val routeInfo = viewerPickerAdapter.getTextFieldText()
                actions.onNext(ViewerPickerActivityAction.DidFinishEditingRouteInfo(routeInfo))
            }
        }

        // Added to disposable so that the subscription ends in onDestroy.
        viewerPickerAdapter.didSelectItem
            .subscribeBy { viewerPickerItem ->
                actions.onNext(ViewerPickerActivityAction.DidSelectItem(viewerPickerItem))
            }.addTo(disposable)

        sectionsJob = viewModel.sections.onEach {
            viewerPickerAdapter.sections = it
            // Each emission replaces every section and rebinds all rows, with no diffing.
            viewerPickerAdapter.notifyDataSetChanged()
        }.launchIn(Scopes.main())

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        sectionsJob?.cancel()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
    }

    private fun setupNavigationBar() {
        setSupportActionBar(views.navigationBar.toolbar)

        val actionBar = supportActionBar
        ActionBars.styleBackButton(actionBar)
        supportActionBar?.title = getString(R.string.viewer_picker_title).uppercase()

        // The toolbar arrow and system back both send DidSelectBack with the current text.
        views.navigationBar.toolbar.setNavigationOnClickListener {
            val wpInfo = viewerPickerAdapter.getTextFieldText()
            actions.onNext(ViewerPickerActivityAction.DidSelectBack(wpInfo))
        }

        // The callback is created enabled, so it takes over back presses and the activity does not
        // finish on its own.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val wpInfo = viewerPickerAdapter.getTextFieldText()
                actions.onNext(ViewerPickerActivityAction.DidSelectBack(wpInfo))
            }
        })

        // The device pill and the coordinator share the same deviceBarViewModel, so both reflect
        // the same device state.
        views.navigationBar.devicePill.updateViewModel(viewModel.deviceBarViewModel)
        deviceAppCoordinator.configure(
            presenter,
            deviceStatusBarViewModel = viewModel.deviceBarViewModel,
            snackbarContainerView = SnackbarPlacement(views.getRoot())
        )
    }

    companion object : Log()

}
