/*
 * Lists nearby BLE devices found by a view model taken from the hosting activity, and lets the
 * user pick one to connect to. onViewCreated sets up the list, starts two collectors that run only
 * while the view is STARTED, and then asks the view model to scan. Each view state picks one
 * screen: the device list, the scanning screen, the "nothing found" screen, or closing the
 * activity once a new connection exists. Errors are shown one dialog at a time, and closing the
 * dialog resets the error in the view model.
 */
package com.garmevo.sw.ui.ble

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FragmentBleDeviceSelectorBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.uicomponent.bleselector.BleSelectorAdapter
import com.garmevo.uicomponent.bleselector.BleSelectorViewModel
import com.garmevo.uicomponent.bleselector.ErrorType
import kotlinx.coroutines.launch

class BleSelectorFragment : BaseFragment<FragmentBleDeviceSelectorBinding>() {

    companion object : Log() {

        fun newInstance() = BleSelectorFragment()
    }

    /**
     * Lazy because requireActivity() throws before the fragment is attached. The cast fails with
     * ClassCastException if the host is not a BleSelectorActivity.
     */
    private val viewModel: BleSelectorViewModel by lazy {
        (requireActivity() as BleSelectorActivity).viewModel
    }

    /**
     * Keeps the last shown dialog so that showErrorDialog can tell whether one is still on screen.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * The adapter starts empty and is filled by showDevicesFoundUi. The click lambda reads
     * viewModel only when a row is tapped, after the fragment is attached.
     */
    private var bleSelectorAdapter: BleSelectorAdapter = BleSelectorAdapter(emptyList()) { bleDevice ->
        viewModel.connectDevice(bleDevice)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBleDeviceSelectorBinding {
        return FragmentBleDeviceSelectorBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.deviceListView.adapter = bleSelectorAdapter
        views.deviceListView.layoutManager = LinearLayoutManager(views.deviceListView.context)
        views.deviceListView.addItemDecoration(Dividers.defaultRecyclerView(requireContext()))

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns. This means the views are never touched while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.collect {
                        // A new connection takes priority over everything else: the activity
                        // closes even if devices or an error are present in the same state.
                        if (it.hasNewDeviceConnection) {
                            requireActivity().finish()
                        } else {
                            // Errors are handled only in this branch, so an error that arrives
                            // with an empty device list shows no dialog.
                            if (it.discoveredDevices.isNotEmpty()) {
                                showDevicesFoundUi(it.discoveredDevices)

                                when (it.error) {
                                    ErrorType.UNSUCCESSFUL ->
                                        showErrorDialog(
                                            title = R.string.ble_selector_pairing_unsuccessful,
                                            description = requireActivity().getString(
                                                R.string.ble_selector_pairing_unsuccessful_desc,
                                                viewModel.selectedDeviceName
                                            )
                                        )
                                    ErrorType.BONDING_ERROR ->
                                        showErrorDialog(
                                            title = R.string.ble_selector_connection_unsuccessful_title,
                                            description = getString(R.string.ble_selector_connection_unsuccessful_desc)
                                        )
                                    else -> {}
                                }
                            } else {
                                // If neither flag is set, the current layout stays as it was.
                                if (it.noDevicesFound) {
                                    showNoDevicesFoundUi()
                                } else if (it.isScanningWhileDisconnected) {
                                    showScanningUi(it.showTip2)
                                }
                            }
                        }
                    }
                }
                launch {
                    // Block device selection while a connection attempt is in progress
                    viewModel.isConnectingToDevice.collect {
                        views.deviceListView.isEnabled = !it
                    }
                }
            }
        }

        // Runs on every view creation, so a recreated view starts a new scan.
        viewModel.startScanning()
    }

    private fun showErrorDialog(title: Int, description: String) {
        // requireContext() and getString() throw once the fragment is detached, so nothing is
        // shown then. While an error dialog is still open, no second one is shown.
        if (isAdded && errorDialog?.isShowing != true) {
            // Inflated with a null parent because the dialog supplies the container.
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.generic_dialog, null)
            val builder = AlertDialog.Builder(requireContext())
                .setView(dialogView)

            // The dialog is created before the button listener is set, because the listener must
            // dismiss this exact instance.
            val dialog = builder.create()

            dialogView.findViewById<TextView>(R.id.dialogTitle).text = getString(title)
            // The description is parsed as HTML so that markup in the string resources is
            // rendered.
            dialogView.findViewById<TextView>(R.id.dialogDescription).text =
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            dialogView.findViewById<TextView>(R.id.dialogButton).setOnClickListener {
                // The error is cleared in the view model, not just the dialog closed. The guard
                // above blocks only while a dialog is showing, so a later state still carrying the
                // error would open it again.
                viewModel.resetError()
                dialog.dismiss()
            }

            errorDialog = dialog
            dialog.show()
        }
    }

    private fun showNoDevicesFoundUi() {
        views.deviceListView.visibility = View.GONE
        views.bleScanningLayout.root.visibility = View.VISIBLE

        views.bleScanningLayout.scanBtn.visibility = View.VISIBLE
        // The listener is replaced on each call. Tapping it restarts the scan.
        views.bleScanningLayout.scanBtn.setOnClickListener {
            viewModel.startScanning()
        }
        views.bleScanningLayout.searchingGroup.visibility = View.GONE

        views.bleScanningLayout.textView2.text = getString(R.string.ble_selector_no_devices_found)
        views.bleScanningLayout.textView2.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.codeGray
            )
        )
    }

    private fun showScanningUi(showTip2: Boolean) {
        views.deviceListView.visibility = View.GONE
        views.bleScanningLayout.root.visibility = View.VISIBLE

        views.bleScanningLayout.scanBtn.visibility = View.GONE
        views.bleScanningLayout.searchingGroup.visibility = View.VISIBLE

        views.bleScanningLayout.textView2.text = getString(R.string.ble_selector_searching)
        views.bleScanningLayout.textView2.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bleSelectorTip
            )
        )
        // showTip2 chooses between the two tip strings. For example, true shows
        // ble_selector_tip_two.
        views.bleScanningLayout.tip.text = getString(
            if (showTip2) R.string.ble_selector_tip_two else R.string.ble_selector_tip_one
        )
    }

    private fun showDevicesFoundUi(scannedDevices: List<Any>) {
        views.deviceListView.visibility = View.VISIBLE
        views.bleScanningLayout.root.visibility = View.GONE
        // Replaces the adapter's items with the latest list on every emission.
        bleSelectorAdapter.setItems(scannedDevices)
    }

    override fun onStop() {
        super.onStop()
        // Runs on each stop, while the collectors are also paused by repeatOnLifecycle.
        viewModel.onCleared()
    }
}
