/*
 * Shows a device's resource settings and keeps them in step with a DeviceSetupViewModel shared
 * through the hosting activity. onViewCreated caches the views, wires listeners that push
 * DeviceSetupAction values into viewModel.actions, and collects viewState while the view is at
 * least STARTED, redrawing toggles, row visibility, interval text and the radio channel row.
 * Toggles are redrawn with their listener suppressed, so drawing a state does not produce an
 * action. The interval and channel rows open suspend pickers in the view's lifecycle scope, and a
 * chosen value is sent back as an action. Views are reached only through viewHolder, which exists
 * between onViewCreated and onDestroyView.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.sw.R
import com.garmevo.sw.ui.tracking.DetailedTrackingIntervalCoordinator
import com.garmevo.sw.viewmodels.DeviceSetupAction
import com.garmevo.sw.viewmodels.DeviceSetupViewModel
import com.garmevo.uicomponent.device.RadioChannelPicker
import com.garmevo.uicomponent.device.toDisplayString
import com.garmevo.uicomponent.ui.SwuiToggleSwitch
import com.garmevo.uicomponent.ui.SwuiToggleView
import com.garmevo.uicomponent.util.toFullContext
import kotlinx.coroutines.launch

class ResourceSettingsFragment : Fragment() {
    // MARK: - Properties
    val viewModel: DeviceSetupViewModel by lazy {
        // Scoped to the activity, so fragments of the same activity share one instance; lazy means
        // requireActivity runs on first use, which must come after the fragment is attached.
        ViewModelProvider(requireActivity()).get(DeviceSetupViewModel::class.java)
    }

    class ViewHolder(view: View) {
        val trackingToggle: SwuiToggleView = view.findViewById(R.id.swTTracking)
        val meshToggle: SwuiToggleView = view.findViewById(R.id.swTMeshEnabled)
        val satelliteToggle: SwuiToggleView = view.findViewById(R.id.swTSatelliteEnabled)
        val backhaulToggle: SwuiToggleView = view.findViewById(R.id.swTBackhaulEnabled)
        val ledLightToggle: SwuiToggleView = view.findViewById(R.id.swTLedLightEnabled)
        val altitudeToggle: SwuiToggleView = view.findViewById(R.id.swTAltitudeEnabled)
        val speedToggle: SwuiToggleView = view.findViewById(R.id.swTSpeedEnabled)
        val trackingIntervalLayout: View = view.findViewById(R.id.swTrackingIntervalLayout)
        val trackingInterval: TextView = view.findViewById(R.id.swTrackingIntervalValue)
        val radioChannelLayout: View = view.findViewById(R.id.swTRadioChannelLayout)
        val meshRadioNote: TextView = view.findViewById(R.id.tvMeshNote)
        val radioChannelValue: TextView = view.findViewById(R.id.swTRadioChannelValue)
        val radioChannelLabel: TextView = view.findViewById(R.id.swTRadioChannelLabel)
    }

    /**
     * Null before onViewCreated and after onDestroyView, so the fragment does not hold views of a
     * destroyed hierarchy; every access goes through ?. and does nothing while it is null.
     */
    private var viewHolder: ViewHolder? = null

    // MARK: - Methods
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.swui_resource_settings_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewHolder = ViewHolder(view)
        // Must follow the ViewHolder assignment: run earlier, every ?. chain would see null and
        // attach no listeners, with no error.
        setupListeners()

        // Observe ViewModel state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return, so
            // the screen is redrawn from the view model's state after coming back.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState: DeviceSetupViewModel.DeviceSetupViewState ->
                    updateViewState(viewState)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder = null
    }

    private fun setToggleListener(toggle: SwuiToggleSwitch?, action: DeviceSetupAction) {
        // The same action instance is sent on every change and carries no checked value, so the
        // view model decides what the change means.
        toggle?.onCheckChange { viewModel.actions.onNext(action) }
    }

    // MARK: - Listeners
    private fun setupListeners() {
        setToggleListener(viewHolder?.trackingToggle?.toggle, DeviceSetupAction.OnTrackingClick())
        setToggleListener(viewHolder?.meshToggle?.toggle, DeviceSetupAction.OnMeshEnabledClick())
        setToggleListener(viewHolder?.satelliteToggle?.toggle, DeviceSetupAction.OnSatelliteEnabledClick())
        setToggleListener(viewHolder?.backhaulToggle?.toggle, DeviceSetupAction.OnBackHaulEnabledClick())
        setToggleListener(viewHolder?.ledLightToggle?.toggle, DeviceSetupAction.OnLedEnabledClick())
        setToggleListener(viewHolder?.altitudeToggle?.toggle, DeviceSetupAction.OnAltitudeEnabledClick())
        setToggleListener(viewHolder?.speedToggle?.toggle, DeviceSetupAction.OnSpeedEnabledClick())

        viewHolder?.trackingIntervalLayout?.setOnClickListener {
            // Launched in the view's lifecycle scope so a pending picker is cancelled if the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                presentTrackingIntervalScreen()
            }
        }
    }

    // MARK: - Updates
    private fun updateViewState(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        updateToggles(viewState)
        updateVisibility(viewState)
        // A null frequency sets null text, which clears the shown interval.
        viewHolder?.trackingInterval?.text = viewState.trackingFrequency?.toDisplayString()
        // Runs on every emitted state, so the channel row's click listener and label style are
        // reapplied each time.
        setUpRadioChannelRow(viewState.radioEnabled)
    }

    private fun updateToggles(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        // The listener stays quiet, so showing the stored value sends no click action back.
        viewHolder?.trackingToggle?.toggle?.toggle(viewState.trackingEnabled, invokeListener = false)
        viewHolder?.satelliteToggle?.toggle?.toggle(viewState.satelliteEnabled, invokeListener = false)
        // The mesh toggle shows radioEnabled, the same flag that enables the radio channel row.
        viewHolder?.meshToggle?.toggle?.toggle(viewState.radioEnabled, invokeListener = false)
        viewHolder?.backhaulToggle?.toggle?.toggle(viewState.backhaulEnabled, invokeListener = false)
        viewHolder?.ledLightToggle?.toggle?.toggle(viewState.ledEnabled, invokeListener = false)
        viewHolder?.speedToggle?.toggle?.toggle(viewState.speedEnabled, invokeListener = false)
        viewHolder?.altitudeToggle?.toggle?.toggle(viewState.altitudeEnabled, invokeListener = false)
    }

    private fun updateVisibility(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        // One value drives the mesh toggle, channel row and mesh note together.
        viewHolder?.meshToggle?.setVisibility(viewState.radioUiVisiblity)
        viewHolder?.radioChannelLayout?.setVisibility(viewState.radioUiVisiblity)
        viewHolder?.meshRadioNote?.setVisibility(viewState.radioUiVisiblity)
        // A null channel leaves whatever channel text was shown before.
        viewState.radioChannel?.let { 
            viewHolder?.radioChannelValue?.text = it.toDisplayString()
        }
    }

    /**
     * Whole minutes win and the remainder is dropped: 90 seconds gives 90 / 60 = 1, so "1 minute";
     * 120 gives "2 minutes"; 45 gives 0 minutes, so "45 seconds"; 1 gives "1 second".
     */
    private fun TrackingFrequency.toDisplayString(): String {
        val minutes = gpsSeconds / 60
        return if (minutes > 0) {
            "$minutes minute${if (minutes > 1) "s" else ""}"
        } else {
            "$gpsSeconds second${if (gpsSeconds > 1) "s" else ""}"
        }
    }

    private fun setUpRadioChannelRow(isRadioEnabled: Boolean) {
        // Enabled: the row opens the picker and the label takes the header style. Disabled: the
        // label gets the disabled colour and clicks are removed.
        if (isRadioEnabled) {
            viewHolder?.radioChannelLayout?.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { selectRadioChannel() }
            }
            viewHolder?.radioChannelLabel?.let { label ->
                TextViewCompat.setTextAppearance(
                    label,
                    R.style.swui_header
                )
            }
        } else {
            viewHolder?.radioChannelLabel?.setTextColor(resources.getColor(R.color.swui_disabled, context?.theme))
            viewHolder?.radioChannelLayout?.setOnClickListener(null)
        }
    }

    // MARK: - Coordinator / Navigation
    private suspend fun presentTrackingIntervalScreen() {
        val activity = requireActivity()
        val coordinator = DetailedTrackingIntervalCoordinator()
        // Suspends until the coordinator returns, then sends whatever frequency it gave.
        val frequency = coordinator.present(activity)
        viewModel.actions.onNext(DeviceSetupAction.OnTrackingIntervalSelected(frequency))
    }

    private suspend fun selectRadioChannel() {
        // Reads the current state value rather than waiting for a new emission; without a known
        // channel no picker is shown.
        val currentChannel = viewModel.viewState.value.radioChannel ?: return
        
        // Use UIComponent's RadioChannelPicker
        val activity = requireActivity()
        val context = activity.toFullContext()
        
        val selectedChannel = RadioChannelPicker.presentPicker(
            currentChannel = currentChannel,
            fullContext = context
        )
        
        // A null result sends no action, so the stored channel stays as it was.
        selectedChannel?.let {
            viewModel.actions.onNext(DeviceSetupAction.OnRadioChannelClick(it))
        }
    }

    // MARK: - Companion
    companion object : Log() {
        fun newInstance(): ResourceSettingsFragment {
            return ResourceSettingsFragment()
        }
    }
}
