/*
 * Shows short Material Snackbar messages for copy confirmations, blocked actions and file transfer
 * errors. The simple cases call Snackbar.make with a string resource and show it right away. File
 * errors map an error code to one of two messages and go through showErrorSnackbar. That method,
 * like showSnackbar, builds a snackbar with empty built-in text, puts an inflated custom layout
 * holding the message in front of it, anchors it to the given view and sets a fixed duration
 * before showing it.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.garmevo.somewearcore.filesharing.data.FileDownloadError
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.layoutInflator

object Snackbars {
    fun presentCoordinatesCopiedToClipboard(presenter: View) =
        Snackbar.make(
            presenter,
            presenter.context.getText(R.string.coordinates_copied),
            Snackbar.LENGTH_SHORT,
        ).show()

    fun presentDeleteConversationsFailed(presenter: View) =
        Snackbar.make(presenter, presenter.context.getText(R.string.delete_conversations_failed), Snackbar.LENGTH_LONG)
            .show()

    fun presentMessageCopiedToClipboard(presenter: View) =
        Snackbar.make(presenter, presenter.context.getText(R.string.swui_copied_to_clipboard), Snackbar.LENGTH_SHORT)
            .show()

    /**
     * Anchoring to the presenter itself places the snackbar above that view rather than at the
     * bottom edge of the parent.
     */
    fun presentRadioNotConnected(presenter: View) =
        Snackbar
            .make(presenter, presenter.context.getText(R.string.message_radio_not_connected), Snackbar.LENGTH_SHORT)
            .setAnchorView(presenter)
            .show()

    fun cannotCancel(view: View) =
        Snackbar.make(view, view.context.getString(R.string.swui_cannot_cancel), Snackbar.LENGTH_LONG).show()

    fun cannotSendWithBackhaul(view: View) =
        Snackbar
            .make(view, view.context.getString(R.string.swui_cannot_send_backhaul), Snackbar.LENGTH_LONG)
            .show()

    fun cannotUploadFile(
        view: View,
        errorCode: Int,
    ) {
        // Only the size-limit code gets its own message; every other code, including unknown ones,
        // gets the generic upload failure text.
        if (errorCode == FileUploadError.ERROR_MAX_UPLOAD_SIZE_EXCEEDED) {
            val message: String = view.context.getString(R.string.file_error_file_exceeds_limit)
            showErrorSnackbar(view, message)
        } else {
            val message: String = view.context.getString(R.string.file_error_can_not_upload_file)
            showErrorSnackbar(view, message)
        }
    }

    fun cannotDownloadFile(
        view: View,
        errorCode: Int,
    ) {
        // Both of these codes are reported as a connectivity problem; any other code is reported
        // as a corrupted file.
        if (errorCode == FileDownloadError.ERROR_FAILED_TO_GET_SIGNED_URL || errorCode == FileDownloadError.ERROR_CONNECTION_LOST) {
            val message: String = view.context.getString(R.string.file_error_no_connectivity)
            showErrorSnackbar(view, message)
        } else {
            val message: String = view.context.getString(R.string.file_corrupted_file_unable_to_download)
            showErrorSnackbar(view, message)
        }
    }

    fun showSnackbar(
        view: View,
        text: String,
    ) {
        val context = view.context

        val snackbar = createSnackbar(context, view, text).setAnchorView(view)
        // This replaces the LENGTH_LONG set in createSnackbar with SNACKBAR_DURATION.
        snackbar.duration = SNACKBAR_DURATION
        snackbar.show()
    }

    private fun showErrorSnackbar(
        view: View,
        message: String,
    ) {
        val context = view.context

        val snackbar = createErrorSnackbar(context, view, message).setAnchorView(view)
        snackbar.duration = SNACKBAR_DURATION
        snackbar.show()
    }

    private fun createErrorSnackbar(
        context: Context,
        view: View,
        message: String,
    ): Snackbar {
        val customView: View =
            context.layoutInflator().inflate(R.layout.snackbar_fail_message, null)
        val textView = customView.findViewById(R.id.toast_text) as TextView

        // The text is empty so the default message view shows nothing, and the only visible text
        // is the one in the custom view.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        // The cast fails with ClassCastException if the snackbar's view is not a SnackbarLayout.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        textView.text = message

        snackbarLayout.setBackgroundResource(R.drawable.snack_bar_round_corners_dark)

        // add custom view to the snackbar layout
        snackbarLayout.addView(customView, 0)

        return snackbar
    }

    private fun createSnackbar(
        context: Context,
        view: View,
        message: String,
    ): Snackbar {
        val customView: View = context.layoutInflator().inflate(R.layout.snackbar_fail_message, null)
        val textView = customView.findViewById(R.id.toast_text) as TextView

        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // This text color is the only difference from createErrorSnackbar, which keeps the color
        // set in the shared layout.
        textView.setTextColor(context.resources.getColorStateList(R.color.surface, null))

        textView.text = message

        snackbarLayout.setBackgroundResource(R.drawable.snack_bar_round_corners_dark)

        // add custom view to the snackbar layout
        snackbarLayout.addView(customView, 0)

        return snackbar
    }

    /**
     * In milliseconds, so a message stays up for two seconds, shorter than LENGTH_LONG.
     */
    const val SNACKBAR_DURATION = 2000
}
