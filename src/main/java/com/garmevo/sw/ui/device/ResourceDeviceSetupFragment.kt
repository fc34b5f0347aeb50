/*
 * Drives one device setup step: it inflates its layout, gives the host's action bar a title and an
 * up arrow, and forwards taps on the next button to a shared view model. The DeviceSetupViewModel
 * is scoped to the host activity, so other fragments of that activity get the same instance and
 * see the ResourceDeviceSetupOnNext action it emits.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.viewmodels.DeviceSetupAction
import com.garmevo.sw.viewmodels.DeviceSetupViewModel

class ResourceDeviceSetupFragment : Fragment(), HasContactSource {

    companion object: Log() {

        fun newInstance() = ResourceDeviceSetupFragment()
        private val TAG = "ResourceDeviceSetupFragment"
        fun getTAG(): String = TAG
    }

    /**
     * Resolved on first access, which must come after the fragment is attached because
     * requireActivity throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DeviceSetupViewModel::class.java)
    }

    private var mainView: View? = null

    private var rlNextButton: RelativeLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be an AppCompatActivity, or the casts below throw ClassCastException; if
        // there is no action bar, the safe calls simply skip those settings.
        mainView = inflater.inflate(R.layout.swui_resource_device_setup, container, false)

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.swui_resource_device_setup)
        (activity as AppCompatActivity).supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        rlNextButton = mainView?.findViewById(R.id.rlNextButton)
        rlNextButton?.setOnClickListener {
            // Each tap emits a new action object, and if nothing has read viewModel yet, the first
            // tap creates it through the lazy delegate.
            viewModel.actions.onNext(DeviceSetupAction.ResourceDeviceSetupOnNext())
        }

        return mainView
    }
}
