/*
 * Builds and shows modal dialogs for the firmware, storage encryption, location, BLE, USB,
 * hotspot, settings and workspace flows. Each one is a suspend function that returns the nullable
 * Boolean from DialogPresenter's show(). Every function uses the same chain: builder, optional
 * title, message, one or two buttons, then show. No state is kept between calls. Most functions
 * pass string resource IDs to the builder, but a few resolve the text themselves through a
 * resourceContext or a FullContext and pass finished strings instead.
 */
package com.garmevo.uicomponent.ui

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.extension.toDisplayString
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.attachButtons
import com.garmevo.uicomponent.util.attachButton
import com.garmevo.uicomponent.util.FullContext

/**
 * A stateless singleton: each call builds a new dialog, and the caller must be in a coroutine
 * because every function suspends until show() returns.
 */
object CoreDialogs {

    // MARK: Firmware Updates
    suspend fun presentFirmwareUpdateAvailable(context: Context): Boolean? {
        // Attaches an update label and the platform cancel label, then returns the Boolean? from
        // show() unchanged, so the caller decides what each value means.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_update_available_dialog_title)
            .setMessage(R.string.swui_update_available_dialog_message)
            .attachButtons(R.string.swui_update, android.R.string.cancel)
            .show()
    }

    /**
     * Unlike the fixed-text dialogs, this message is built from the two enum values, so it names
     * both firmware flavors.
     */
    suspend fun presentConfirmFirmwareFlavorSwitch(
        context: Context,
        current: CommandPublicProto.FirmwareFlavor,
        target: CommandPublicProto.FirmwareFlavor
    ): Boolean? {
        // The order of the arguments matters: the target flavor's display text is the first format
        // argument and the current flavor's is the second. Switching from flavor X to flavor Y
        // therefore formats the message with (Y text, X text), and swapping them would reverse the
        // sentence.
        val message = context.getString(
            R.string.swui_switch_firmware_message,
            target.toDisplayString(context),
            current.toDisplayString(context)
        )
        // The message is passed here as an already resolved String, while the title and button
        // labels still go in as resource IDs.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_switch_firmware_title)
            .setMessage(message)
            .attachButtons(R.string.swui_update, android.R.string.cancel)
            .show()
    }

    /**
     * Same shape as presentFirmwareUpdateAvailable, with only the title and message changed; both
     * keep cancel as the second button.
     */
    suspend fun presentFirmwareUpdateRecommended(context: Context): Boolean? {
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_update_recommended_dialog_title)
            .setMessage(R.string.swui_update_recommended_dialog_message)
            .attachButtons(R.string.swui_update, android.R.string.cancel)
            .show()
    }

    suspend fun presentFirmwareUpdateRequired(context: Context): Boolean? {
        // The only dialog here that calls setCancelable(false). Its second button is a disconnect
        // label instead of cancel, so both choices lead to an action.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_update_required_dialog_title)
            .setMessage(R.string.swui_update_required_dialog_message)
            .setCancelable(false)
            .attachButtons(R.string.swui_update, R.string.swui_disconnect)
            .show()
    }

    // MARK: Storage Encryption
    suspend fun presentErrorRetrievingEncryptedStorage(context: Context): Boolean? {
        // The two labels are a retry and an exit instead of update/cancel, so the caller maps the
        // returned value to retrying or leaving.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_error_retrieving_encrypted_storage_title)
            .setMessage(R.string.swui_error_retrieving_encrypted_storage_message)
            .attachButtons(
                R.string.swui_error_retrieving_encrypted_storage_retry,
                R.string.swui_error_storage_encryption_exit
            )
            .show()
    }

    suspend fun presentTryAgain(context: Context): Boolean? {
        // A generic retry prompt with a fixed title and message, reusable by any flow that only
        // needs try again or cancel.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_oops)
            .setMessage(R.string.swui_try_again_dialog_message)
            .attachButtons(R.string.swui_try_again, android.R.string.cancel)
            .show()
    }

    // MARK: Location
    suspend fun presentSystemLevelLocationDisabled(context: Context, resourceContext: Context): Boolean? {
        // Uses the two-argument builder, which receives both context and resourceContext, and
        // attaches a single OK button, so this dialog only informs.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_system_location_disabled)
            .setMessage(R.string.swui_system_location_disabled_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    // MARK: BLE
    suspend fun presentSystemScanLimitReached(context: Context, resourceContext: Context): Boolean? {
        // Same single-button pattern as the location dialog, with scan-limit text.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_scan_limit)
            .setMessage(R.string.swui_scan_limit_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentRawConnectError(context: Context, resourceContext: Context): Boolean? {
        // Informational only; the caller gets show()'s result but has no second choice to branch
        // on.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_ble_raw_connect_error)
            .setMessage(R.string.swui_ble_raw_connect_error_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    // MARK: USB
    suspend fun presentNoUsbDeviceDriverFound(context: Context, resourceContext: Context): Boolean? {
        // Starts the group of USB dialogs; every one takes a required resourceContext and hands it
        // to the builder together with context.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_no_usb_driver_found)
            .setMessage(R.string.swui_no_usb_driver_found_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentUsbPermissionDenied(context: Context, resourceContext: Context): Boolean? {
        // The denied and help dialogs below use separate title and message resources but share the
        // one-OK-button layout.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_usb_permission_denied)
            .setMessage(R.string.swui_usb_permission_denied_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentUsbPermissionHelp(context: Context, resourceContext: Context): Boolean? {
        // Same structure as presentUsbPermissionDenied, with help text.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_usb_permission_help)
            .setMessage(R.string.swui_usb_permission_help_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentOpenUsbDeviceFailed(context: Context, resourceContext: Context): Boolean? {
        // Its message resource is shared with presentOpenUsbPortFailed.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_open_usb_failed)
            .setMessage(R.string.swui_open_usb_failed_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentOpenUsbPortFailed(context: Context, resourceContext: Context): Boolean? {
        // Only the title differs from presentOpenUsbDeviceFailed; the message resource is the
        // same.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_open_usb_port_failed)
            .setMessage(R.string.swui_open_usb_failed_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentIncorrectDeviceDetected(context: Context, resourceContext: Context): Boolean? {
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_open_usb_port_failed)
            .setMessage(R.string.swui_open_usb_failed_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentDeviceWasUnplugged(context: Context, resourceContext: Context): Boolean? {
        // A single OK button with unplug-specific title and message.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_device_unplugged)
            .setMessage(R.string.swui_device_unplugged_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    // MARK: Hotspot
    suspend fun presentHotspotConnectionRequired(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // resourceContext is nullable with a default of null and is passed on as is, so
        // builder(context, null) is reached whenever the caller leaves it out.
        return DialogPresenter
            .builder(context, resourceContext)
            .setTitle(R.string.swui_settings_connected_hotspot_required_title)
            .setMessage(R.string.swui_settings_connected_hotspot_required_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun confirmFactoryResetEnterprise(
        context: Context,
        resourceContext: Context = context,
    ): Boolean? {
        // Every piece of text is resolved with resourceContext.getString, which defaults to
        // context. The dialog is built on context, but its title, message and both labels come
        // from resourceContext's resources.
        return DialogPresenter
            .builder(context)
            .setTitle(resourceContext.getString(R.string.swui_settings_confirm_factory_reset_title))
            .setMessage(resourceContext.getString(R.string.swui_settings_confirm_factory_reset_message_enterprise))
            .attachButtons(
                resourceContext.getString(R.string.swui_settings_confirm_factory_reset_cta),
                resourceContext.getString(android.R.string.cancel)
            )
            .show()
    }

    suspend fun confirmFactoryResetConsumer(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // Shares the title and confirm label with the enterprise variant, but passes resource IDs
        // to the builder and uses the consumer message.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_settings_confirm_factory_reset_title)
            .setMessage(R.string.swui_settings_confirm_factory_reset_message_consumer)
            .attachButtons(
                R.string.swui_settings_confirm_factory_reset_cta,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun confirmIncludeSpeedAndCourse(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // No title is set, so the dialog shows only the message and the two buttons.
        return DialogPresenter
            .builder(context)
            .setMessage(R.string.swui_settings_include_speed_dialog)
            .attachButtons(
                R.string.swui_settings_dialog_extra_data_cta,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun confirmIncludeAltitude(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // Uses the same extra-data confirm label as the speed-and-course dialog; only the message
        // resource differs.
        return DialogPresenter
            .builder(context)
            .setMessage(R.string.swui_settings_include_altitude_dialog)
            .attachButtons(
                R.string.swui_settings_dialog_extra_data_cta,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun confirmDisableLED(context: Context, resourceContext: Context = context): Boolean? {
        // Like confirmFactoryResetEnterprise, the message and both labels are resolved through
        // resourceContext before being handed to the builder.
        return DialogPresenter
            .builder(context)
            .setMessage(resourceContext.getString(R.string.swui_settings_confirm_disable_led))
            .attachButtons(
                resourceContext.getString(R.string.swui_settings_disable),
                resourceContext.getString(android.R.string.cancel)
            )
            .show()
    }

    suspend fun confirmChangeRadioDataType(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // Its confirm label is the enable string, even though the message is about swapping
        // radios.
        return DialogPresenter
            .builder(context)
            .setMessage(R.string.swui_settings_confirm_swap_radios)
            .attachButtons(
                R.string.swui_settings_enable,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun confirmDisableRadioTx(
        context: Context,
        resourceContext: Context? = null,
    ): Boolean? {
        // Title-less like the other radio and LED confirmations, with a disable label as the first
        // button.
        return DialogPresenter
            .builder(context)
            .setMessage(R.string.swui_advanced_settings_confirm_disable_radio)
            .attachButtons(
                R.string.swui_settings_disable,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun confirmDisableSatelliteTx(context: Context, resourceContext: Context = context): Boolean? {
        // Same resolution pattern as confirmDisableLED: strings come from resourceContext, which
        // falls back to context.
        return DialogPresenter
            .builder(context)
            .setMessage(resourceContext.getString(R.string.swui_advanced_settings_confirm_disable_satellite))
            .attachButtons(
                resourceContext.getString(R.string.swui_settings_disable),
                resourceContext.getString(android.R.string.cancel)
            )
            .show()
    }

    suspend fun confirmWipeAppData(context: Context): Boolean? {
        // Takes only context, so all of its text comes from the builder's own resource lookup.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_settings_confirm_wipe_data_dialog_title)
            .setMessage(R.string.swui_settings_confirm_wipe_data_dialog_message)
            .attachButtons(
                R.string.swui_settings_confirm_wipe_data_dialog_cta,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun presentFirmwareUpdateRequiredForSetting(context: Context): Boolean? {
        // A single OK button: the caller is told an update is needed, but no update action is
        // offered here.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_settings_update_firmware)
            .setMessage(R.string.swui_settings_update_firmware_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentNoBackhaulDetected(context: Context): Boolean? {
        // The first button is a send label, not update or OK.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_no_backhaul_dialog_title)
            .setMessage(R.string.swui_no_backhaul_dialog_message)
            .attachButtons(
                R.string.swui_no_backhaul_dialog_send,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun presentShouldDisableBackhaul(context: Context): Boolean? {
        // The confirm label's resource name covers disabling both backhaul and satellite.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_settings_disable_backhaul_dialog)
            .setMessage(R.string.swui_settings_disable_backhaul_message)
            .attachButtons(
                R.string.swui_settings_disable_backhaul_and_sat,
                android.R.string.cancel
            )
            .show()
    }

    suspend fun presentCannotEnableBackhaul(context: Context): Boolean? {
        // Informational only, with no alternative action attached.
        return DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_settings_correct_backhaul_dialog)
            .setMessage(R.string.swui_settings_correct_backhaul_dialog_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun confirmJoinWorkspace(
        fullContext: FullContext,
        workspaceName: String
    ): Boolean? {
        // FullContext is used both to build the dialog and to resolve strings. workspaceName is
        // the format argument of the confirm message, and the two labels are resolved before being
        // attached.
        return DialogPresenter
            .builder(fullContext)
            .setMessage(fullContext.getString(R.string.swui_join_workspace_confirm, workspaceName))
            .attachButtons(
                fullContext.getString(R.string.swui_join_workspace_confirm_cta),
                fullContext.getString(android.R.string.cancel)
            )
            .show()
    }

}
