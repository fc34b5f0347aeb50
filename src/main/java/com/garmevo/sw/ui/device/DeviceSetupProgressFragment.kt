/*
 * Shows device setup progress using the setup view model shared across the activity. Layout views
 * are bound once in onCreateView, and each view state the view model emits is copied onto their
 * visibility, image and text. Taps on return-to-app and retry are sent to the view model's actions
 * as events. State collection starts in onCreateView and is cancelled in onDestroyView, and
 * setViewState ignores any state that arrives while the fragment is not added.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.viewmodels.DeviceSetupAction
import com.garmevo.sw.viewmodels.DeviceSetupViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeviceSetupProgressFragment : Fragment() {

    private var btnRetry: RelativeLayout? = null
    private var tvProgressText: TextView? = null
    private var tvProgressHeader: TextView? = null
    private var tvReturnToApp: TextView? = null
    private var tvErrorText: TextView? = null
    private var progressBar: View? = null
    private var ivGraphic: ImageView? = null
    private var viewStateJob: Job? = null

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance and its state
     * outlives this fragment's view.
     */
    val viewModel: DeviceSetupViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DeviceSetupViewModel::class.java)
    }

    /**
     * Also clears the action bar title and hides its up and home affordances; the casts assume the
     * host is an AppCompatActivity and throw otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.swui_device_setup_progress_fragment, container, false)

        (activity as AppCompatActivity).supportActionBar?.title = ""
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)

        tvProgressText = view.findViewById(R.id.tvProgressText)
        tvProgressHeader = view.findViewById(R.id.tvProgressHeader)
        tvReturnToApp = view.findViewById(R.id.tvReturnToApp)
        tvReturnToApp = view.findViewById(R.id.tvReturnToApp)
        tvErrorText = view.findViewById(R.id.tvErrorText)
        progressBar = view.findViewById(R.id.progressBar)
        ivGraphic = view.findViewById(R.id.ivGraphic)
        btnRetry = view.findViewById(R.id.btnRetry)

        // Cancels any earlier collector first, so a recreated view never leaves two collectors
        // writing to views.
        viewStateJob?.cancel()
        // The collector runs in the view model's scope rather than a view lifecycle scope, which
        // is why onDestroyView has to cancel it by hand.
        viewStateJob = viewModel.viewState
                .onEach(::setViewState)
                .launchIn(viewModel.viewModelScope)
        // Renders the current value at once so the views are filled without waiting for the
        // launched collector to be dispatched.
        setViewState(viewModel.viewState.value)

        tvReturnToApp?.setOnClickListener {
            viewModel.actions.onNext(DeviceSetupAction.OnReturnToApp())
        }

        btnRetry?.setOnClickListener {
            viewModel.actions.onNext(DeviceSetupAction.OnRetryClick())
        }

        return view
    }

    override fun onDestroyView() {
        // Clearing the reference lets the next onCreateView start from a clean state.
        viewStateJob?.cancel()
        viewStateJob = null
        super.onDestroyView()
    }

    private fun setViewState(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        // Returning early matters because getString below needs an attached context.
        if (!isAdded) {
            return // the fragment isn't attached to an activity
        }

        progressBar?.visibility = viewState.deviceSetupProgressVisibility
        tvReturnToApp?.visibility = viewState.returnToAppVisibiltiy
        ivGraphic?.setImageResource(viewState.deviceIconResource)
        btnRetry?.visibility = viewState.retryButtonVisibility
        tvErrorText?.visibility = viewState.errorTextVisibilty

        // The resource is a format string whose first placeholder gets resourceNameToCreate and
        // second gets workspaceName, so "Creating %s in %s" becomes "Creating Radio in Team"; a
        // null resource id clears the text.
        tvProgressText?.text = viewState.deviceSetupProgressSubTitleTextTextResource?.let {
            getString(it).format(viewState.resourceNameToCreate, viewState.workspaceName)
        }

        tvProgressHeader?.text = viewState.deviceSetupProgressHeaderTextResource?.let {
            getString(it).format(viewState.resourceNameToCreate, viewState.workspaceName)
        }
    }
    companion object : Log() {

        val TAG: String = "DeviceSetupProgressFragment"

        fun newInstance(): DeviceSetupProgressFragment {
            return DeviceSetupProgressFragment()
        }
    }
}
