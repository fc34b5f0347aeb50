/*
 * Lets the user either pick an existing resource from a spinner or type a name for a new one
 * during device setup, using a view model scoped to the activity. Clicks, spinner selections and
 * text edits go one way, as DeviceSetupAction values pushed into the view model's actions stream.
 * State comes back through two flows: viewState sets the radio buttons, card borders and which
 * input is shown, and resourcesListViewState rebuilds the spinner's adapter. The view is inflated
 * once and cached in a field, and onDestroy cancels both collection jobs.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.viewmodels.DeviceSetupAction
import com.garmevo.sw.viewmodels.DeviceSetupViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResourceSetupFragment : Fragment() {
    /**
     * View model, shared between fragments by scoping it to the activity
     */
    val viewModel: DeviceSetupViewModel by lazy { ViewModelProvider(requireActivity()).get(DeviceSetupViewModel::class.java) }

    /**
     * Create reference variables for view elements
     */
    private var mainView: View? = null
    private var rbAssignWorkspaceResource: RadioButton? = null
    private var rbCreateResource: RadioButton? = null
    private var lytTextContainer: RelativeLayout? = null
    private var eTResourceName: EditText? = null
    private var spinnerResources: Spinner? = null
    private var lytPersonalDeviceSelectionContainer: ConstraintLayout? = null
    private var lytCreateResourceContainer: ConstraintLayout? = null
    private var lytSpinnerContainer: RelativeLayout? = null
    /**
     * Handles for the two flow collections, kept so that onDestroy can cancel them.
     */
    private var viewStateJob: Job? = null
    private var resourcesListJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view, the listeners and the collections are built only while mainView is null, so a
        // later call to onCreateView on the same instance returns the cached view and does not
        // subscribe to the flows a second time.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.swui_resource_setup_fragment, container, false)
            lytPersonalDeviceSelectionContainer = mainView!!.findViewById(R.id.lytPersonalDeviceSelectionContainer)
            lytCreateResourceContainer = mainView!!.findViewById(R.id.lytCreateResourceContainer)
            rbAssignWorkspaceResource = mainView!!.findViewById(R.id.rbAssignWorkspaceResource)
            lytSpinnerContainer = mainView!!.findViewById(R.id.lytSpinnerContainer)
            spinnerResources = mainView!!.findViewById(R.id.spinnerResources)
            rbCreateResource = mainView!!.findViewById(R.id.rbCreateResource)
            lytTextContainer = mainView!!.findViewById(R.id.lytTextContainer)

            // Each radio button and its surrounding container send the same action, so a tap
            // anywhere on a card picks that option. The checked state is not set here; it is set
            // from the view model in updateViewState.
            rbAssignWorkspaceResource?.setOnClickListener { viewModel.actions.onNext(DeviceSetupAction.OnResourceSelectionClick()) }
            rbCreateResource?.setOnClickListener { viewModel.actions.onNext(DeviceSetupAction.OnResourceCreateClick()) }
            lytPersonalDeviceSelectionContainer?.setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnResourceSelectionClick())
            }
            lytCreateResourceContainer?.setOnClickListener {
                viewModel.actions.onNext(DeviceSetupAction.OnResourceCreateClick())
            }

            // Only the position is sent, so it is an index into the list last passed to the
            // spinner's adapter in updateResourceListViewState.
            spinnerResources!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.actions.onNext(DeviceSetupAction.OnResourceSelected(position))
                }

                // No action is sent when the selection is cleared.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            eTResourceName = mainView!!.findViewById(R.id.eTResourceName)
            eTResourceName?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Sends the whole current text after each edit, not the changed part. Clearing the
                // field in updateViewState also passes through here when the field holds text, so
                // the view model receives an empty name.
                override fun afterTextChanged(s: Editable) {
                    viewModel.actions.onNext(DeviceSetupAction.OnResourceCreateTextChanged(eTResourceName!!.text.toString()))
                }
            })

            // The view state is collected on Scopes.main(), while the resource list is collected
            // on the view model's scope.
            viewStateJob = viewModel.viewState
                    .onEach { viewState -> updateViewState(viewState) }
                    .launchIn(Scopes.main())
            // This collection stops when the fragment is destroyed.
            resourcesListJob = viewModel.resourcesListViewState
                    .onEach { resourcesList -> updateResourceListViewState(resourcesList) }
                    .launchIn(viewModel.viewModelScope)
        }
        return mainView
    }

    /**
     * The jobs are cancelled here rather than when the view is torn down, because the cached view
     * and its collections live as long as the fragment instance.
     */
    override fun onDestroy() {
        viewStateJob?.cancel()
        resourcesListJob?.cancel()
        super.onDestroy()
    }

    /**
     * The two modes exclude each other. If createNewResourceChecked is true, the create card gets
     * the blue border and the text field is shown. Any other state, including one where neither
     * flag is set, falls to the spinner layout and clears the typed name.
     */
    private fun updateViewState(viewState: DeviceSetupViewModel.DeviceSetupViewState) {
        rbCreateResource?.isChecked = viewState.createNewResourceChecked
        rbAssignWorkspaceResource?.isChecked = viewState.assignToWorkspaceResourceChecked
        if (viewState.createNewResourceChecked) {
            lytPersonalDeviceSelectionContainer?.setBackgroundResource(R.drawable.swui_border_light_gray)
            lytCreateResourceContainer?.setBackgroundResource(R.drawable.swui_border_blue)
            lytSpinnerContainer?.visibility = View.GONE
            lytTextContainer?.visibility = View.VISIBLE
        } else {
            eTResourceName?.text?.clear()
            lytPersonalDeviceSelectionContainer?.setBackgroundResource(R.drawable.swui_border_blue)
            lytCreateResourceContainer?.setBackgroundResource(R.drawable.swui_border_light_gray)
            lytSpinnerContainer?.visibility = View.VISIBLE
            lytTextContainer?.visibility = View.GONE
        }
    }

    /**
     * A new adapter is built from the state's contacts on every emission, which replaces the
     * spinner's previous items.
     */
    private fun updateResourceListViewState(resourcesList: DeviceSetupViewModel.DeviceSetupViewState) {
        val customSpinnerAdapter = CustomSpinnerAdapter(requireActivity(), R.layout.swui_resource_spinner, resourcesList.contacts)
        spinnerResources?.setAdapter(customSpinnerAdapter)
    }

    /**
     * The factory takes no arguments and sets none on the fragment.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment [ResourceSetupFragment].
         */
        fun newInstance() = ResourceSetupFragment()
    }
}
