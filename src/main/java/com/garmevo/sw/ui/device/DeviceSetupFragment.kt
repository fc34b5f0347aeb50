/*
 * Shows the device setup screen, where a device is assigned either to the personal device or to a
 * resource. The view is inflated and wired only once and cached in mainView, so later onCreateView
 * calls return the same view. User clicks go into the view model's actions stream. The fragment
 * collects the view model's viewState flow and redraws the radio buttons, borders, assignment
 * text, icon and serial from each state. The view model belongs to the activity, so this collector
 * lives in its scope and must be cancelled here in onDestroy.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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

class DeviceSetupFragment : Fragment() {
    private var tvSerial: TextView? = null
    private var tvCurrentAssignment: TextView? = null
    private var rbAssignToPersonalDevice: RadioButton? = null
    private var rbAssignResource: RadioButton? = null
    private var ivDeviceGraphic: ImageView? = null
    private var mainView: View? = null
    private var lytPersonalDeviceSelectionContainer: View? = null
    private var lytCreateResourceContainer: ConstraintLayout? = null
    /**
     * Held so onDestroy can stop collection; viewModelScope belongs to the activity-scoped view
     * model and outlives this fragment.
     */
    private var viewStateJob: Job? = null
    /**
     * Fixed at true and sent with the OnCreate action.
     */
    val isAssignedToMyDevice = true

    val viewModel: DeviceSetupViewModel by lazy {
        // Scoped to the hosting activity, so other fragments of that activity get this same
        // instance and its state survives this fragment.
        ViewModelProvider(requireActivity()).get(DeviceSetupViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // On a second call the cached view is returned unchanged, so listeners, the collector and
        // the initial actions are set up once per fragment instance.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.swui_device_setup_fragment, container, false)
            lytPersonalDeviceSelectionContainer =
                mainView!!.findViewById(R.id.lytPersonalDeviceSelectionContainer)
            lytCreateResourceContainer = mainView!!.findViewById(R.id.lytCreateResourceContainer)
            rbAssignToPersonalDevice = mainView!!.findViewById(R.id.rbAssignToPersonalDevice)
            tvCurrentAssignment = mainView!!.findViewById(R.id.tvCurrentAssignment)
            val rlNextButton = mainView!!.findViewById<RelativeLayout>(R.id.rlNextButton)
            rbAssignResource = mainView!!.findViewById(R.id.rbCreateResource)
            tvSerial = mainView!!.findViewById(R.id.tvSerial)
            ivDeviceGraphic = mainView!!.findViewById(R.id.ivDeviceGraphic)
            (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.swui_device_setup)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            // Collection runs in viewModelScope and is cancelled when this fragment is destroyed.
            viewStateJob = viewModel
                .viewState
                .onEach { viewState ->
                    setViewState(viewState)
                }.launchIn(viewModel.viewModelScope)
            // Sent after the collector is launched; the config load at the end of this block comes
            // after this action.
            viewModel
                .actions
                .onNext(DeviceSetupAction.OnCreate(isAssignedToMyDevice))
            rlNextButton.setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnNextClick())
            }
            rbAssignToPersonalDevice?.setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnPersonalDeviceClick())
            }
            rbAssignResource?.setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnResourceClick())
            }

            // Clicking the whole resource card sends the same action as its radio button, and the
            // personal card below does the same for its button.
            mainView!!.findViewById<View>(R.id.lytCreateResourceContainer).setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnResourceClick())
            }

            mainView!!.findViewById<View>(R.id.lytPersonalDeviceSelectionContainer)
                .setOnClickListener {
                    viewModel.actions.onNext(DeviceSetupAction.OnPersonalDeviceClick())
                }
            viewModel.loadActiveDeviceConfig()
        }
        return mainView
    }

    override fun onDestroy() {
        viewStateJob?.cancel()
        viewStateJob = null
        super.onDestroy()
    }

    /**
     * Applies one state to the views in full; every branch sets both borders, so the result does
     * not depend on the previous state.
     */
    private fun setViewState(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        rbAssignToPersonalDevice?.isChecked = viewState.personalDeviceChecked
        rbAssignResource?.isChecked = viewState.resourceChecked
        lytPersonalDeviceSelectionContainer?.visibility =
            viewState.personalDeviceRadioContainerVisibility
        // The checked option gets the blue border and the other the gray one; only the resource
        // branch also forces its container visible.
        if (viewState.personalDeviceChecked) {
            lytPersonalDeviceSelectionContainer?.setBackgroundResource(R.drawable.swui_border_blue)
            lytCreateResourceContainer?.setBackgroundResource(R.drawable.swui_border_light_gray)
        } else {
            lytPersonalDeviceSelectionContainer?.setBackgroundResource(R.drawable.swui_border_light_gray)
            lytCreateResourceContainer?.setBackgroundResource(R.drawable.swui_border_blue)
            lytCreateResourceContainer?.visibility = View.VISIBLE
        }

        // A null assignedToNode shows the assignment as unknown, so the label never keeps text
        // from an earlier state.
        viewState.assignedToNode?.let { resource ->
            tvCurrentAssignment?.text =
                getString(R.string.swui_current_assignment, resource.name)
        } ?: run {
            tvCurrentAssignment?.text =
                getString(R.string.swui_current_assignment, getString(R.string.swui_unknown))
        }
        ivDeviceGraphic?.setImageResource(viewState.deviceIconResource)
        // A null or blank serial hides the label with INVISIBLE, which keeps its space in the
        // layout, instead of showing an empty value.
        if (!viewState.serial.isNullOrBlank()) {
            tvSerial?.visibility = View.VISIBLE
            tvSerial?.text = getString(
                R.string.swui_serial,
                if (viewState.serial == "") getString(R.string.swui_unknown) else viewState.serial
            )
        } else {
            tvSerial?.visibility = View.INVISIBLE
        }
    }

    /**
     * The companion extends Log and gives a factory that creates a fragment with no arguments.
     */
    companion object: Log() {
        fun newInstance() = DeviceSetupFragment()
    }
}
