/*
 * Shows a dialog with two dropdowns for choosing a target hardware flavor and firmware flavor,
 * each led by a "same as connected device" entry. build packs the initial choices into the
 * fragment arguments, and onCreateDialog reads them back and fills both dropdowns. The dropdown
 * listeners keep the choices in two nullable fields. Tapping Update passes the pair to onSelect
 * only when both fields are set.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import com.aldanex.gen.CommandPublicProto.FirmwareFlavor
import com.aldanex.gen.CommandPublicProto.HardwareFlavor
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FirmwareFlavorPickerBinding
import com.garmevo.uicomponent.extension.toDisplayString

class FirmwareFlavorPicker : DialogFragment() {
    companion object: Log() {
        /**
         * Argument keys: build stores the enum numbers under them and onCreateDialog reads them
         * back.
         */
        val targetHardwareFlavorArg = "targetHardwareFlavor"
        val targetFirmwareFlavorArg = "targetFirmwareFlavor"

        /**
         * A null flavor leaves its key out of the bundle. A non-null flavor is stored as its
         * protobuf number, since the Bundle holds an Int, not the enum.
         */
        fun build(targetHardwareFlavor: HardwareFlavor?, targetFirmwareFlavor: FirmwareFlavor?): FirmwareFlavorPicker {
            val result = FirmwareFlavorPicker()
            val _arguments = Bundle()

            if (targetHardwareFlavor != null) {
                _arguments.putInt(targetHardwareFlavorArg, targetHardwareFlavor.number)
            }
            if (targetFirmwareFlavor != null) {
                _arguments.putInt(targetFirmwareFlavorArg, targetFirmwareFlavor.number)
            }
            result.arguments = _arguments
            return result
        }
    }

    /**
     * The Update button calls this only when both selections are non-null. Set it before the user
     * taps Update.
     */
    var onSelect: ((hardwareFlavor: HardwareFlavor, firmwareFlavor: FirmwareFlavor) -> Unit)? = null

    lateinit private var sameAsConnectedDevice: String
    lateinit private var hardwareDropdown: AutoCompleteTextView
    /**
     * The lists are List<Any> because index 0 holds the sentinel string and the other entries are
     * enum values. A list position equals the adapter position of its label.
     */
    lateinit private var hardwareDropdownOptions: List<Any>
    lateinit private var firmwareDropdown: AutoCompleteTextView
    lateinit private var firmwareDropdownOptions: List<Any>

    /**
     * Null stands for the "same as connected device" entry. The dropdown listeners write these
     * fields and the Update button reads them.
     */
    private var hardwareFlavorSelected: HardwareFlavor? = null
    private var firmwareFlavorSelected: FirmwareFlavor? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val root = FirmwareFlavorPickerBinding.inflate(activity.layoutInflater)
        sameAsConnectedDevice = activity.getString(R.string.swui_leave_same_flavor)
        hardwareDropdown = root.hardwareFlavor.editText as AutoCompleteTextView
        // Both dropdowns and both option lists are assigned before the setup calls, because each
        // setup's listener also changes the other dropdown.
        hardwareDropdownOptions = listOf(
            sameAsConnectedDevice,
            HardwareFlavor.HardwareFlavorBase,
            HardwareFlavor.HardwareFlavorRadio,
            HardwareFlavor.HardwareFlavorRC2,
        )
        firmwareDropdown = root.firmwareFlavor.editText as AutoCompleteTextView
        firmwareDropdownOptions = listOf(
            sameAsConnectedDevice,
            FirmwareFlavor.FirmwareFlavorBase,
            FirmwareFlavor.FirmwareFlavorCentral,
        )

        this.hardwareFlavorSelected = arguments?.getInt(targetHardwareFlavorArg)?.let { HardwareFlavor.forNumber(it) }
        this.firmwareFlavorSelected = arguments?.getInt(targetFirmwareFlavorArg)?.let { FirmwareFlavor.forNumber(it) }
        log.debug("onCreateDialog: start; hardwareFlavorSelected=$hardwareFlavorSelected; firmwareFlavorSelected=$firmwareFlavorSelected")
        setupHardwareFlavorDropdown(activity, this.hardwareFlavorSelected)
        setupFirmwareFlavorDropdown(activity, this.firmwareFlavorSelected)

        return AlertDialog.Builder(activity)
            .setTitle(R.string.swui_choose_firmware_update_flavor)
            .setMessage(R.string.device_portal_firmware_flavor_subtitle)
            .setView(root.root)
            // TODO: setting onClickListeners this way causes the dialog to automatically be dismissed when either button is
            //      clicked. The button clicks need to prevent that if no options are selected in the dialog.
            .setPositiveButton(R.string.update) { di, _ ->
                hardwareFlavorSelected
                    ?.also { _ ->
                        firmwareFlavorSelected?.also { _ ->
                            onSelect?.invoke(hardwareFlavorSelected!!, firmwareFlavorSelected!!)
                        }
                    }
                // By this point onSelect has run only if both selections were non-null. Otherwise
                // the dialog still closes with no callback.
                log.debug("finishing: hardwareFlavorSelected=$hardwareFlavorSelected; firmwareFlavorSelected=$firmwareFlavorSelected")
                di.dismiss()
            }
            .setNeutralButton(R.string.cancel) { di, _ -> di.dismiss() }
            .create()
    }

    private fun setupHardwareFlavorDropdown(context: Context, initialHardwareFlavor: HardwareFlavor?) {
        // The labels are mapped from hardwareDropdownOptions in order, so a clicked position
        // indexes straight back into that list. The sentinel string passes through toString
        // unchanged.
        val dropdownAdapter = ArrayAdapter(
            context,
            R.layout.flavor_picker_dropdown,
            hardwareDropdownOptions.map { if (it is HardwareFlavor) it.toDisplayString(context) else it.toString() }
        )
        hardwareDropdown.setAdapter(dropdownAdapter)
        // The false flag stops AutoCompleteTextView from filtering, so the full list shows when
        // the dropdown opens. A null initial flavor shows the sentinel.
        hardwareDropdown.setText(
            initialHardwareFlavor?.toDisplayString(context) ?: sameAsConnectedDevice,
            false
        )
        hardwareDropdown.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = hardwareDropdownOptions[position]
            // Only the sentinel string equals itself here; enum options never do. Choosing it
            // resets the firmware dropdown too, so both flavors become null together. The sentinel
            // sits at index 0 in both lists, so the hardware list's index also fits the firmware
            // dropdown.
            if (selectedItem == sameAsConnectedDevice) {
                /*
                when you select the sameAsConnectedDevice on one of the dropdowns, that should remove your selections on the other.
                 */
                firmwareDropdown.setListSelection(hardwareDropdownOptions.indexOf(sameAsConnectedDevice))
                firmwareDropdown.setText(sameAsConnectedDevice, false)
                firmwareFlavorSelected = null
                hardwareFlavorSelected = null
            } else {
                // as? gives a HardwareFlavor for every non-sentinel entry and leaves the firmware
                // choice untouched.
                hardwareFlavorSelected = (selectedItem as? HardwareFlavor)
            }
        }
    }

    private fun setupFirmwareFlavorDropdown(context: Context, initialFirmwareFlavor: FirmwareFlavor?) {
        val dropdownAdapter = ArrayAdapter(
            context,
            R.layout.flavor_picker_dropdown,
            firmwareDropdownOptions.map { if (it is FirmwareFlavor) it.toDisplayString(context) else it.toString() }
        )
        firmwareDropdown.setAdapter(dropdownAdapter)
        firmwareDropdown.setText(
            initialFirmwareFlavor?.toDisplayString(context) ?: sameAsConnectedDevice,
            false
        )
        firmwareDropdown.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = firmwareDropdownOptions[position]
            // This mirrors the hardware listener: picking the sentinel clears both selections and
            // resets the hardware dropdown's text.
            if (selectedItem == sameAsConnectedDevice) {
                hardwareDropdown.setListSelection(hardwareDropdownOptions.indexOf(sameAsConnectedDevice))
                hardwareDropdown.setText(sameAsConnectedDevice, false)
                hardwareFlavorSelected = null
                firmwareFlavorSelected = null
            } else {
                firmwareFlavorSelected = (selectedItem as? FirmwareFlavor)
            }
        }
    }
}
