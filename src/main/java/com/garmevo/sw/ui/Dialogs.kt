/*
 * Builds and awaits the app's modal dialogs. Each public function fills a DialogPresenter builder
 * with string resources for the title, message and buttons, then suspends in show(). Most
 * functions differ only in their resource IDs and in which attach helper adds the buttons, and
 * that helper decides what show() can give back. presentContactUs is the one dialog with a custom
 * view: it builds a vertical form from the private contact helpers, keeps a live character
 * counter, and returns the typed text only when the result is true. bluetoothNotEnabledDialog is
 * the one function that returns a configured presenter without showing it.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.onTextChanged
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.attachButton
import com.garmevo.uicomponent.util.attachButtons
import com.garmevo.uicomponent.util.attachNeutralButtons
import com.garmevo.uicomponent.util.attachSingleChoiceList

/**
 * Every dialog here is built fresh per call from DialogPresenter.builder and awaited through
 * show(). Nothing is cached between calls, so each call shows a new dialog. Functions declared as
 * Boolean or Int hand the result of show() to the caller, or false / -1 when show() gives none.
 */
object Dialogs {

    /**
     * Single OK button, so the Boolean only reports how show() resolved; callers that just need to
     * wait for the user to acknowledge can ignore it.
     */
    suspend fun presentForgotPassword(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.forgot_password)
            .setMessage(R.string.forgot_password_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentDeviceActivationRequired(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.activation_required_dialog_title)
            .setMessage(R.string.activation_required_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * The order of the two IDs given to attachButtons is the only thing that fixes which button is
     * try_again and which is cancel. Callers that branch on the result rely on that order.
     */
    suspend fun presentDeviceRegistrationError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.network_error)
            .setMessage(R.string.device_registration_error_dialog_message)
            .attachButtons(R.string.try_again, android.R.string.cancel)
            .show() ?: false

    /**
     * Uses the same title and message resources as presentTryAgain, so editing either string
     * changes both dialogs. The two differ only in their buttons.
     */
    suspend fun presentErrorOccurred(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.error_occurred_dialog_title)
            .setMessage(R.string.error_occurred_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Same text as presentErrorOccurred, but with a try_again/cancel pair instead of a lone OK.
     * The Boolean therefore comes from a two-button helper here.
     */
    suspend fun presentTryAgain(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.error_occurred_dialog_title)
            .setMessage(R.string.error_occurred_dialog_message)
            .attachButtons(R.string.try_again, android.R.string.cancel)
            .show() ?: false

    /**
     * Its title resource is also used by the two waypoint no-connection dialogs further down, so
     * rewording it affects all three.
     */
    suspend fun presentDeviceConnectionError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_connection_error_dialog_title)
            .setMessage(R.string.device_connection_error_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Borrows the empty-contact title and pairs it with the generic contact_error message. A
     * change to that title resource also shows up in presentEmptyContactError.
     */
    suspend fun presentGenericContactError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_empty_dialog_title)
            .setMessage(R.string.contact_error)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Declared to return Unit, so whatever show() yields is dropped. The caller can wait for the
     * dialog to finish but cannot learn how it ended.
     */
    suspend fun presentSwitchFlavorForConnectionMode(context: Context) {
        DialogPresenter
            .builder(context)
            .setTitle(R.string.hotspot_connection_mode_firmware_not_supported)
            .setMessage(R.string.hotspot_connection_mode_firmware_not_supported_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    suspend fun presentContactPermissionsDeniedError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_permission_denied_title)
            .setMessage(R.string.contact_picker_permission_denied_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentUnsupportedWorkspaceContactError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_unsupported_workspace_contact_dialog_title)
            .setMessage(R.string.contact_picker_unsupported_workspace_contact_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentEmptyContactError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_empty_dialog_title)
            .setMessage(R.string.contact_picker_empty_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentInvalidPhoneNumberError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_invalid_phone_title)
            .setMessage(R.string.contact_picker_invalid_phone_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentInvalidEmailError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.contact_picker_invalid_email_title)
            .setMessage(R.string.contact_picker_invalid_email_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentDeleteConversationOfflineError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.delete_conversation_offline_dialog_title)
            .setMessage(R.string.delete_conversation_offline_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Uses attachNeutralButtons instead of attachButtons, so the button pair and the value show()
     * yields come from that helper, not from the positive/negative pairing used elsewhere in this
     * object.
     */
    suspend fun presentSmartRoutingIntro(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.messaging_smart_routing_intro_title)
            .setMessage(R.string.messaging_smart_routing_intro_message)
            .attachNeutralButtons(R.string.learn_more, android.R.string.ok)
            .show() ?: false

    /**
     * A two-button prompt with add first and the platform cancel second, unlike the single-OK
     * notice in presentNoTrackingLocations.
     */
    suspend fun presentNoTrackingViewers(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.no_viewers_dialog_title)
            .setMessage(R.string.no_viewers_dialog_message)
            .attachButtons(R.string.add, android.R.string.cancel)
            .show() ?: false

    suspend fun presentNoTrackingLocations(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.no_locations_dialog_title)
            .setMessage(R.string.no_locations_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Uses try_again with the app's own abort string, not the platform cancel.
     * presentMapProviderGaveErrorResponse uses the same pair, so the two dialogs differ only in
     * their text.
     */
    suspend fun presentMapDownloadConnectionFailed(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.map_download_connection_failed_dialog_title)
            .setMessage(R.string.map_download_connection_failed_dialog_message)
            .attachButtons(R.string.try_again, R.string.abort)
            .show() ?: false

    suspend fun presentMapDownloadPhoneOfflineError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.map_download_phone_offline_dialog_title)
            .setMessage(R.string.map_download_phone_offline_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentMapProviderGaveErrorResponse(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.map_provider_error_dialog_title)
            .setMessage(R.string.map_provider_error_dialog_message)
            .attachButtons(R.string.try_again, R.string.abort)
            .show() ?: false

    /**
     * The first button is the no-space delete label, not a plain OK. The Boolean comes from the
     * same two-button helper as the other confirmations.
     */
    suspend fun presentMapDownloadLimitReached(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.offline_maps_no_space_dialog_title)
            .setMessage(R.string.offline_maps_no_space_dialog_message)
            .attachButtons(R.string.offline_maps_no_space_dialog_delete, android.R.string.cancel)
            .show() ?: false

    suspend fun presentMapAreaTooLarge(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.offline_maps_map_area_too_large_title)
            .setMessage(R.string.offline_maps_map_area_too_large_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * mapName goes to getString as a format argument, so the message resource must hold a matching
     * placeholder. For example, a pattern with %1$s and mapName "Trail" puts "Trail" at that spot.
     * The formatted String overload of setMessage is used, not the resource-ID one.
     */
    suspend fun presentConfirmDeleteMap(context: Context, mapName: String): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.offline_maps_confirm_delete_dialog_title)
            .setMessage(
                context.getString(R.string.offline_maps_confirm_delete_dialog_message, mapName)
            )
            .attachButtons(R.string.delete, android.R.string.cancel)
            .show() ?: false

    /**
     * The cancel-download label comes first and back comes second, so "back" is the button that
     * leaves the download running.
     */
    suspend fun presentAbortMapDownloadConfirmation(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.offline_maps_cancel_dialog_title)
            .setMessage(R.string.offline_maps_cancel_dialog_message)
            .attachButtons(R.string.offline_maps_cancel_download, R.string.back)
            .show() ?: false

    suspend fun presentNoUsbDeviceFound(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.no_usb_device_found_dialog)
            .setMessage(R.string.no_usb_device_found_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentBluetoothPairingTutorial(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.pairing_tutorial_dialog_title)
            .setMessage(R.string.pairing_tutorial_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * No title is set. When show() gives no result the function returns -1, which is never a valid
     * index, so callers must check for -1 before indexing items.
     */
    suspend fun presentSingleChoiceListDialog(context: Context, items: Array<String>): Int =
        DialogPresenter
            .builder(context)
            .attachSingleChoiceList(items, android.R.string.ok)
            .show() ?: -1

    /**
     * Uses the app's R.string.cancel, not android.R.string.cancel as most dialogs here do. It
     * shares its title with presentConfirmDeleteWaypointDialog and differs only in the message.
     */
    suspend fun presentConfirmDeleteWorkspaceWaypointDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.confirm_delete_waypoint_dialog_title)
            .setMessage(R.string.confirm_delete_workspace_waypoint_dialog_message)
            .attachButtons(R.string.delete, R.string.cancel)
            .show() ?: false

    /**
     * Same title and button pair as the workspace variant above, so changing that title or button
     * order affects both delete confirmations.
     */
    suspend fun presentConfirmDeleteWaypointDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.confirm_delete_waypoint_dialog_title)
            .setMessage(R.string.confirm_delete_waypoint_dialog_message)
            .attachButtons(R.string.delete, R.string.cancel)
            .show() ?: false

    /**
     * Reuses the device connection error title. Only the message tells this dialog apart from
     * presentDeleteWaypointNoConnectionErrorDialog and presentDeviceConnectionError.
     */
    suspend fun presentSendWaypointNoConnectionErrorDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_connection_error_dialog_title)
            .setMessage(R.string.send_waypoint_no_connection_error_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentDeleteWaypointNoConnectionErrorDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_connection_error_dialog_title)
            .setMessage(R.string.delete_waypoint_no_connection_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Offers view and dismiss instead of OK/cancel, both from app resources.
     */
    suspend fun presentReceivedNewWaypointDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.received_new_waypoint_dialog_title)
            .setMessage(R.string.received_new_waypoint_dialog_message)
            .attachButtons(R.string.view, R.string.dismiss)
            .show() ?: false

    suspend fun presentViewerLimitReachedDialog(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.viewer_limit_reached_dialog_title)
            .setMessage(R.string.viewer_limit_reached_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Stops before show(): it returns the configured presenter, typed to a Boolean result, and the
     * caller must call show() on it to display the dialog and get that result. Each call still
     * builds a new presenter.
     */
    suspend fun bluetoothNotEnabledDialog(
        context: Context
    ): DialogPresenter<Boolean> =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.bluetooth_not_enabled_dialog_title)
            .setMessage(R.string.bluetooth_not_enabled_dialog_message)
            .attachButton(android.R.string.ok)

    /**
     * Same list dialog as presentSingleChoiceListDialog, plus a title. The Int result (or -1)
     * is handed on the same way.
     */
    suspend fun presentCalibrateAltimeterOptionsDialog(
        context: Context,
        items: Array<String>
    ): Int =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.calibrate_altimeter_dialog_title)
            .attachSingleChoiceList(items, android.R.string.ok)
            .show() ?: -1

    /**
     * Returns Unit and discards the result of show(), like the other instruction-only dialogs in
     * this object.
     */
    suspend fun presentBatchFirmwareUpdateInstructions(context: Context) {
        DialogPresenter
            .builder(context)
            .setTitle(R.string.batch_firmware_instructions_dialog_title)
            .setMessage(R.string.batch_firmware_instructions_dialog_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    /**
     * Same title and message as presentBatchFirmwareUpdateQueueError. Here the user can retry or
     * cancel the abort, while the queue-error dialog offers only a continue button.
     */
    suspend fun presentRetrySingleFirmwareUpdate(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.batch_firmware_error_dialog_title)
            .setMessage(R.string.batch_firmware_retry_update_message)
            .attachButtons(R.string.batch_firmware_retry_button, R.string.batch_firmware_cancel_abort)
            .show() ?: false

    /**
     * A single continue button, so the Boolean cannot tell apart two choices. It only passes on
     * what show() resolved to, or false.
     */
    suspend fun presentBatchFirmwareUpdateQueueError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.batch_firmware_error_dialog_title)
            .setMessage(R.string.batch_firmware_retry_update_message)
            .attachButton(R.string.batch_firmware_update_continue)
            .show() ?: false

    /**
     * Confirm-abort comes first and cancel-abort second. The cancel-abort label is shared with
     * presentRetrySingleFirmwareUpdate.
     */
    suspend fun confirmAbortBatchFirmwareUpdate(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.batch_firmware_confirm_abort_title)
            .setMessage(R.string.batch_firmware_confirm_abort_message)
            .attachButtons(R.string.batch_firmware_confirm_abort, R.string.batch_firmware_cancel_abort)
            .show() ?: false

    /**
     * Returns Unit, so the caller only waits for the single OK dialog to close.
     */
    suspend fun presentOnXNotFound(
        context: Context
    ) {
        DialogPresenter
            .builder(context)
            .setTitle(R.string.onx_not_found_title)
            .setMessage(R.string.onx_not_found_message)
            .attachButton(android.R.string.ok)
            .show()
    }

    /**
     * A retry/cancel prompt using the app's R.string.retry and R.string.cancel.
     * presentPeripheralNotFound and presentGeneralDeviceConnectionError follow the same pattern
     * and differ only in text.
     */
    suspend fun presentHotspotNotFound(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_settings_hotspot_error)
            .setMessage(R.string.device_settings_hotspot_error_message)
            .attachButtons(R.string.retry, R.string.cancel)
            .show() ?: false

    suspend fun presentPeripheralNotFound(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_settings_peripheral_error)
            .setMessage(R.string.device_settings_peripheral_error_message)
            .attachButtons(R.string.retry, R.string.cancel)
            .show() ?: false

    suspend fun presentGeneralDeviceConnectionError(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_settings_general_error)
            .setMessage(R.string.device_settings_general_error_message)
            .attachButtons(R.string.retry, R.string.cancel)
            .show() ?: false

    /**
     * No title is set, and the only text comes through setMessage, using a resource whose name
     * ends in _title. The single button is got_it, not OK.
     */
    suspend fun presentConfirmStartConnection(
        context: Context
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setMessage(R.string.device_settings_one_only_title)
            .attachButton(R.string.got_it)
            .show() ?: false

    /**
     * Returns Unit and uses got_it as its only button, so nothing about the user's response
     * reaches the caller.
     */
    suspend fun presentDeviceSettingsInstructionsFtu(
        context: Context
    ) {
        DialogPresenter
            .builder(context)
            .setTitle(R.string.device_settings_instructions_ftu_title)
            .setMessage(R.string.device_settings_instructions_ftu)
            .attachButton(R.string.got_it)
            .show()
    }

    /**
     * serial is formatted into the message through getString, so the message resource needs a
     * placeholder for it. The first button is the unregister label and the second is the app's
     * cancel.
     */
    suspend fun presentUnregisterFromHotspot(
        context: Context,
        serial: String
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.settings_unregister_hotspot_dialog_title)
            .setMessage(
                context.getString(R.string.settings_unregister_hotspot_dialog_message, serial)
            )
            .attachButtons(R.string.settings_unregister_hotspot_button, R.string.cancel)
            .show() ?: false

    /**
     * Returns the text typed into the form only when show() resolves to true. Any other outcome,
     * including show() giving no result, returns null. A confirmed but empty field returns an
     * empty String, not null.
     */
    suspend fun presentContactUs(context: Context): String? {
        // The 1000 passed here and to the counter must match the 1000 in the onTextChanged handler
        // below; otherwise the counter shows a different limit than the filter enforces.
        val container = contactFormLayout(context)
        val inputField = contactInputField(context, 1000)
        val text = contactCharacterCountText(context, 1000)
        val footerText = contactFooterText(context)
        // Views are added in order: input field, then counter, then footer, so the counter sits
        // directly under the field. All three are in place before the container is handed to
        // setView.
        container.addView(inputField)
        container.addView(text)
        container.addView(footerText)
        // Keep the character counter in sync with the typed text
        inputField.onTextChanged { value -> text.text = "${value.length}/1000" }
        // The text listener was attached before show(), so the counter updates while the dialog is
        // open. For example, typing 25 characters turns "0/1000" into "25/1000", and the length
        // filter stops it at "1000/1000".
        val confirmed = DialogPresenter
            .builder(context)
            .setTitle(context.getString(R.string.settings_contact_us))
            .setView(container)
            .attachButtons(android.R.string.ok, android.R.string.cancel)
            .show() ?: false
        // inputField is read only after show() returns, so the String holds whatever was in the
        // field when the dialog ended. takeIf turns a false confirmed into null.
        return inputField.text.toString().takeIf { confirmed }
    }

    /**
     * A full-width, content-height column that stacks the contact form's views vertically.
     */
    private fun contactFormLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so the 48 px side insets are not scaled by screen
            // density.
            setPadding(48, 0, 48, 0)
        }
    }

    /**
     * Builds the multi-line entry box. maxLength becomes an InputFilter.LengthFilter, so typed or
     * pasted input past that length is cut off.
     */
    private fun contactInputField(
        context: Context,
        maxLength: Int,
    ): TextField {
        return TextField(context).apply {
            // A match-parent width with a 32 px top margin separates the field from the dialog
            // title area. The margin, like the padding values, is in pixels.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = 32 }
            setPadding(24, 24, 24, 0)
            // setLines fixes the box at 10 lines tall whatever the content, and gravity TOP starts
            // the text in the top corner instead of centering it vertically.
            setLines(10)
            gravity = Gravity.TOP
            // filters += builds a new array from the field's existing filters plus the length
            // filter and assigns it back, so filters already set on the field are kept.
            filters += InputFilter.LengthFilter(maxLength)
            isHorizontalScrollBarEnabled = false
            // Only vertical scrolling is enabled, since text beyond the ten visible lines grows
            // downward.
            isVerticalScrollBarEnabled = true
            setBackgroundResource(R.drawable.ic_contact_us_input_border)
            // The hint shows only while the field is empty, so it never counts toward the
            // character total.
            hint = context.getString(R.string.contact_us_hint)
        }
    }

    /**
     * Sets up the counter that presentContactUs updates on each text change. Its first text is
     * "0/" plus maxLength, for example "0/1000".
     */
    private fun contactCharacterCountText(
        context: Context,
        maxLength: Int,
    ): TextView {
        return TextView(context).apply {
            setPaddingRelative(0, 4, 0, 0)
            // Gravity.END and setPaddingRelative follow layout direction, so the counter sits
            // under the right edge of the field in left-to-right locales and under the left edge
            // in right-to-left ones.
            gravity = Gravity.END
            setTextColor(context.color(R.color.secondaryOnSurface))
            text = "0/$maxLength"
        }
    }

    /**
     * Static footer text under the counter, with 24 px of relative top padding and no other
     * styling.
     */
    private fun contactFooterText(context: Context): TextView {
        return TextView(context).apply {
            setPaddingRelative(0, 24, 0, 0)
            text = context.getString(R.string.contact_us_footer)
        }
    }

    /**
     * The sign-out label comes first and the app's cancel second.
     */
    suspend fun presentSignOutConfirmation(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.settings_signout_confirmation_dialog_title)
            .setMessage(R.string.settings_signout_confirmation_dialog_message)
            .attachButtons(R.string.settings_sign_out_title, R.string.cancel)
            .show() ?: false

    suspend fun presentGeneralBluetoothPermissionsMissing(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.bluetooth_general_permissions_missing_dialog_title)
            .setMessage(R.string.bluetooth_general_permissions_missing_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * A single-OK notice. presentBlePttButtonUnexpectedlyDisconnected follows the same shape with
     * its own text.
     */
    suspend fun presentBlePttButtonConnectError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.ptt_button_connect_error_dialog_title)
            .setMessage(R.string.ptt_button_connect_error_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentBlePttButtonUnexpectedlyDisconnected(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.ptt_button_unexpected_disconnect_dialog_title)
            .setMessage(R.string.ptt_button_unexpected_disconnect_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * presentMicrophoneStolenError is built the same way with its own text, so both audio errors
     * show as plain single-OK notices.
     */
    suspend fun presentRecordingError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.mesh_audio_error_dialog_title)
            .setMessage(R.string.mesh_audio_error_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentMicrophoneStolenError(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.mesh_audio_error_mic_stolen_title)
            .setMessage(R.string.mesh_audio_error_mic_stolen_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    suspend fun presentCannotApplyFilters(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.filters_too_many_inactive_dialog_title)
            .setMessage(R.string.filters_too_many_inactive_dialog_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * Discard is the first button and the platform cancel the second.
     */
    suspend fun presentConfirmExitWithUnsavedFilterChanges(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.filters_confirm_exit_title)
            .setMessage(R.string.filters_confirm_exit_message)
            .attachButtons(R.string.filters_confirm_exit_discard, android.R.string.cancel)
            .show() ?: false

    /**
     * Both buttons are app strings, apply first and discard second; neither is a cancel label.
     */
    suspend fun presentApplyUnsavedChangesBeforeExit(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.filters_jump_to_user_confirmation_dialog_title)
            .setMessage(R.string.filters_jump_to_user_confirmation_dialog_message)
            .attachButtons(
                R.string.filters_jump_to_user_confirmation_dialog_apply,
                R.string.filters_jump_to_user_confirmation_dialog_discard
            )
            .show() ?: false

    /**
     * Shares its title with presentErrorTrackingOutsideFilter, and its first button is a continue
     * label, not OK.
     */
    suspend fun presentErrorUserOutsideFilter(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.filters_tracking_outside_filter_title)
            .setMessage(R.string.filters_jump_to_user_outside_filter)
            .attachButtons(
                R.string.filters_jump_to_user_outside_filter_continue,
                android.R.string.cancel
            )
            .show() ?: false

    suspend fun presentErrorTrackingOutsideFilter(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.filters_tracking_outside_filter_title)
            .setMessage(R.string.filters_tracking_outside_filter_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * No title is set; the dialog shows only a message and an OK button.
     */
    suspend fun presentTrackingIntervalErrorDisconnected(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setMessage(R.string.tracking_interval_error_disconnected_message)
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * gpsIntervalSeconds is passed as an Int format argument, so the message resource needs an
     * integer placeholder. For example, 30 appears in the text as 30.
     */
    suspend fun presentEnterpriseUserProfileChangedTrackingInterval(
        context: Context,
        gpsIntervalSeconds: Int,
    ): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.hotspot_enterprise_interval_changed_title)
            .setMessage(
                context.getString(
                    R.string.hotspot_enterprise_interval_changed_message,
                    gpsIntervalSeconds
                )
            )
            .attachButton(android.R.string.ok)
            .show() ?: false

    /**
     * No title is set. workspaceName is formatted into the message, the join label comes first and
     * the platform cancel second.
     */
    suspend fun confirmJoinWorkspace(context: Context, workspaceName: String): Boolean =
        DialogPresenter
            .builder(context)
            .setMessage(context.getString(R.string.swui_join_workspace_confirm, workspaceName))
            .attachButtons(R.string.swui_join_workspace_confirm_cta, android.R.string.cancel)
            .show() ?: false

    /**
     * A single-OK explanation with no choice in it. The Boolean only mirrors how show() resolved.
     */
    suspend fun presentMeshRangeExplanation(context: Context): Boolean =
        DialogPresenter
            .builder(context)
            .setTitle(R.string.mesh_group_info_title)
            .setMessage(R.string.mesh_group_info_message)
            .attachButton(android.R.string.ok)
            .show() ?: false
}
