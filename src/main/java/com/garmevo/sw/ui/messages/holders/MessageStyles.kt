/*
 * Styles the views of one chat message row from a ChatMessageViewStateImpl: bubble tint, time
 * colour and text, error strip, sender line, unread divider, SOS callout and file-transfer status.
 * Each public style method finds its child views by id and computes colours from the message
 * state. For outgoing bubbles, the colours come from getOutgoingTextBubbleParams, and
 * getSosBubbleViewParams overrides the bubble colour for received SOS events. Every style method
 * except styleCalloutLayout ends up calling setupMessageChannelStateIndicator, which rebuilds the
 * channel icon strip. The object keeps no state between calls, so each row depends only on the
 * view state passed in and on whatever a reused view still shows where a property is set only
 * conditionally.
 */
package com.garmevo.sw.ui.messages.holders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearui.color.themeColor
import com.garmevo.somewearui.color.themeColorStateList
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.drawable
import com.garmevo.sw.utils.extensions.setTintColorRes
import com.garmevo.sw.utils.extensions.toHtmlStyledText
import com.garmevo.uicomponent.extension.setTextStyleBold
import com.garmevo.uicomponent.extension.setTextStyleNormal
import com.garmevo.uicomponent.extension.setVisibleElseGone

object MessageStyles : Log() {
    /**
     * Time colour used by every outgoing bubble params, and also applied directly to inbound time
     * and error sub-text.
     */
    const val darkestBottomTextColorRes = R.color.secondaryOnSurface

    fun styleOutgoing(
        context: Context,
        view: View,
        time: TextView,
        messageViewState: ChatMessageViewStateImpl,
    ) {
        // The bubble and time views are used without null checks, so every layout passed here must
        // contain them. The message text, error layout and sub-text are optional and are touched
        // with safe calls.
        val bubble = view.findViewById<View>(R.id.bubble)
        val messageText = view.findViewById<TextView>(R.id.messageText)
        val layoutMessagesError = view.findViewById<ConstraintLayout>(R.id.layoutMessagesError)
        val tvSubMessageText = layoutMessagesError?.findViewById<TextView>(R.id.tvSubMessageText)
        // The generic retry text is set first so a reused row never keeps an older error text; the
        // block below replaces it only when the state carries its own error string.
        tvSubMessageText?.text = view.context.getString(R.string.message_failed_retry)
        val rvChannelIndicators = view.findViewById<RecyclerView>(R.id.rvChannelIndicators)

        val outgoingTextBubbleParams = getOutgoingTextBubbleParams(messageViewState.state)

        // override text if we have an error
        messageViewState.errorViewState.errorTextResource?.let {
            tvSubMessageText?.text = view.context.getString(it)
        }

        // Visibility of the error strip comes from errorViewState, not from the showErrorLayout
        // flag in the bubble params.
        layoutMessagesError?.visibility = messageViewState.errorViewState.errorStateUiVisibility
        tvSubMessageText?.setTextColor(context.getColor(R.color.secondaryOnSurface))

        val bubbleColor = context.color(outgoingTextBubbleParams.bubbleColorRes)
        val timeColor = context.color(outgoingTextBubbleParams.timeColorRes)

        bubble.backgroundTintList = ColorStateList.valueOf(bubbleColor)

        time.setTextColor(timeColor)

        setupMessageChannelStateIndicator(rvChannelIndicators, messageViewState.message)

        messageText?.let {
            it.text = messageViewState.text
        }

        val locationIcon = view.findViewById<ImageView>(R.id.locationIcon)
        locationIcon?.bringToFront()

        // Sending and Connecting share one label and Canceling gets its own. Any other state
        // leaves time.text as the caller set it, so the caller must write the real time before
        // this runs.
        val timeText = when (messageViewState.state) {
            MessageState.Sending,
            MessageState.Connecting,
            -> context.getString(R.string.sending)
            MessageState.Canceling -> context.getString(R.string.swui_canceling)
            else -> null
        }

        if (null != timeText) {
            time.text = timeText
        }
    }

    fun styleOutgoingSosMessage(
        context: Context,
        view: View,
        time: TextView,
        messageViewState: ChatMessageViewStateImpl,
    ) {
        val bubble = view.findViewById<View>(R.id.bubble)

        // run is used only so state and sosEventType are read from messageViewState without
        // repeating the receiver.
        val outgoingTextBubbleParams = messageViewState.run { getSosBubbleViewParams(state,
            sosEventType) }

        val bubbleColor = context.color(outgoingTextBubbleParams.bubbleColorRes)
        val timeColor = context.color(outgoingTextBubbleParams.timeColorRes)

        bubble.backgroundTintList = ColorStateList.valueOf(bubbleColor)

        time.setTextColor(timeColor)

        val rvChannelIndicators = view.findViewById<RecyclerView>(R.id.rvChannelIndicators)
        setupMessageChannelStateIndicator(rvChannelIndicators, messageViewState.message)

        val errorViewState = messageViewState.errorViewState
        val layoutMessagesError = view.findViewById<ConstraintLayout>(R.id.layoutMessagesError)
        // Unlike styleOutgoing, this accesses the error layout directly, so SOS layouts must
        // contain layoutMessagesError and its tvSubMessageText.
        layoutMessagesError.visibility = errorViewState.errorStateUiVisibility

        // Precondition: whenever the error UI is VISIBLE, errorTextResource must be non-null, or
        // the non-null assertion below throws.
        if(errorViewState.errorStateUiVisibility == View.VISIBLE) {
            val tvSubMessageText = layoutMessagesError.findViewById<TextView>(R.id.tvSubMessageText)
            tvSubMessageText.text = context.getString(errorViewState.errorTextResource!!)
        }

        // The callout is always styled as outgoing here, so a Cancel event shows the bold
        // resolved-outbound text.
        styleCalloutLayout(context, view, messageViewState, true)

    }

    /**
     * Only a Received message changes colour by event type. For example, Alarm plus Received gives
     * error red and Cancel plus Received gives tertiaryAccent, while Alarm plus Sending keeps the
     * base lightGray. Other event types return the base params unchanged.
     */
    private fun getSosBubbleViewParams(
        messageState: MessageState,
        sosEventType: SosEventType,
    ): BubbleViewParams {

        val outgoingTextBubbleParams = getOutgoingTextBubbleParams(messageState)

        when (sosEventType) {
            SosEventType.Alarm -> {
                if (messageState == MessageState.Received) {
                    return outgoingTextBubbleParams.copy(bubbleColorRes = R.color.error)
                }
            }
            SosEventType.Cancel -> {
                if (messageState == MessageState.Received) {
                    return outgoingTextBubbleParams.copy(
                        bubbleColorRes = R.color.tertiaryAccent
                    )
                }
            }
            else -> Unit
        }

        return outgoingTextBubbleParams
    }

    /**
     * Maps state to bubble colour: Received gives primaryAccent, Error gives greyE0 and every
     * other state gives lightGray. The time colour is the same for all states.
     */
    private fun getOutgoingTextBubbleParams(messageState: MessageState): BubbleViewParams {
        return BubbleViewParams(
            bubbleColorRes = when (messageState) {
                MessageState.Received -> R.color.primaryAccent
                MessageState.Error -> R.color.greyE0
                else -> R.color.lightGray
            },
            timeColorRes = darkestBottomTextColorRes,
            showErrorLayout = messageState == MessageState.Error,
        )
    }

    /**
     * Immutable so the SOS path can derive variants with copy without touching the base values.
     */
    private data class BubbleViewParams(
        val bubbleColorRes: Int,
        val timeColorRes: Int,
        val showErrorLayout: Boolean,
    )

    fun styleInbound(
        context: Context,
        itemView: View,
        messageViewState: ChatMessageViewStateImpl,
    ) {
        val sender = itemView.findViewById<TextView>(R.id.messageItemTitle)
        val message = itemView.findViewById<TextView>(R.id.messageContent)
        val timeText = itemView.findViewById<TextView>(R.id.messageTime)
        val bubble = itemView.findViewById<View>(R.id.bubble)
        val messageChannelIndicators = itemView.findViewById<RecyclerView>(R.id.rvChannelIndicators)
        val newMessageLabel = itemView.findViewById<TextView>(R.id.newMessageLabel)
        val newMessageLineLeft = itemView.findViewById<View>(R.id.newMessageLine)
        val newMessageLineRight = itemView.findViewById<View>(R.id.newMessageLineSpacing)

        //color in bubbles
        val bubbleColorResId = when {
            messageViewState.sosEventType == SosEventType.Alarm -> R.color.error
            messageViewState.sosEventType == SosEventType.Cancel -> R.color.tertiaryAccent
            else -> R.color.greyE0
        }

        val bubbleColor = context.color(bubbleColorResId)
        bubble.backgroundTintList = ColorStateList.valueOf(bubbleColor)

        timeText.setTextColor(context.color(R.color.secondaryOnSurface))
        setupMessageChannelStateIndicator(messageChannelIndicators, messageViewState.message)

        /**
         * Sender line is shown only in group conversations, and its text is only written then.
         */
        sender.setVisibleElseGone(messageViewState.isGroupConversation)

        if (messageViewState.isGroupConversation) {
            // A Cancel event shows a fixed uppercase label instead of the sender. Otherwise a null
            // or empty display name falls back to the uppercase unknown-user string.
            sender.text = if (messageViewState.sosEventType == SosEventType.Cancel) {
                context.getString(R.string.aldanex)
                    .uppercase()
            } else {
                messageViewState.senderDisplayName
                    .takeUnless { it.isNullOrEmpty() }
                    ?.uppercase()
                    ?: context.getString(R.string.swui_unknown_user)
                        .uppercase()
            }
        }

        message?.let {
            it.text = messageViewState.text
        }

        /**
         * The unread label and both divider lines switch together, so only the row flagged as
         * oldest unread shows the divider.
         */
        val oldestUnreadMessageVisibility = messageViewState.isOldestUnreadMessage
        newMessageLabel.setVisibleElseGone(oldestUnreadMessageVisibility)
        newMessageLineLeft.setVisibleElseGone(oldestUnreadMessageVisibility)
        newMessageLineRight.setVisibleElseGone(oldestUnreadMessageVisibility)
    }

    /**
     * Shows the SOS callout and fills its icon and text by event type. The layout is made VISIBLE
     * for every event type, but for types other than Alarm and Cancel the icon and text are left
     * as the reused view already had them.
     */
    fun styleCalloutLayout(
        context: Context,
        view: View,
        message: ChatMessageViewStateImpl,
        isOutgoing: Boolean,
    ) {
        val calloutLayout = view.findViewById<LinearLayout>(R.id.defaultCalloutLayout)
        val calloutText = calloutLayout.findViewById<TextView>(R.id.calloutLayoutText)
        val calloutIcon = calloutLayout.findViewById<ImageView>(R.id.calloutLayoutIcon)

        calloutLayout.visibility = View.VISIBLE

        when (message.sosEventType) {
            SosEventType.Alarm -> {
                // Text style is reset before the text is set because a reused view may still be
                // bold from an outgoing Cancel.
                calloutText.setTextStyleNormal()
                calloutText.text =
                    context.getString(R.string.message_sos_alarm).toHtmlStyledText()
                calloutIcon.setImageResource(R.drawable.ic_alert)
                calloutIcon.setTintColorRes(R.color.onPrimary)
            }
            SosEventType.Cancel -> {
                calloutIcon.setImageResource(R.drawable.ic_check_icon)
                calloutIcon.setTintColorRes(R.color.onPrimary)
                if (isOutgoing) {
                    calloutText.setTextStyleBold()
                    calloutText.text =
                        context.getString(R.string.message_sos_resolved_outbound)
                } else {
                    calloutText.setTextStyleNormal()
                    // The sender name is formatted into the resource string first and the result
                    // is then parsed as styled HTML, so markup in the resource takes effect.
                    calloutText.text =
                        context.getString(
                            R.string.message_sos_resolved_inbound,
                            message.senderDisplayName
                        ).toHtmlStyledText()
                }
            }
            else -> Unit
        }
    }

    /**
     * Unlike styleInbound, this applies no bubble tint and always writes the sender text, even
     * when the sender view is hidden outside group conversations.
     */
    fun styleInboundFileMessage(
        context: Context,
        itemView: View,
        messageViewState: ChatMessageViewStateImpl,
    ) {
        val sender = itemView.findViewById<TextView>(R.id.messageItemTitle)
        val message = itemView.findViewById<TextView>(R.id.messageContent)
        val timeText = itemView.findViewById<TextView>(R.id.messageTime)
        val messageChannelIndicators =
            itemView.findViewById<RecyclerView>(R.id.rvChannelIndicators)
        val newMessageLabel = itemView.findViewById<TextView>(R.id.newMessageLabel)
        val newMessageLineLeft = itemView.findViewById<View>(R.id.newMessageLine)
        val newMessageLineRight = itemView.findViewById<View>(R.id.newMessageLineSpacing)

        timeText.setTextColor(context.color(R.color.secondaryOnSurface))
        setupMessageChannelStateIndicator(messageChannelIndicators, messageViewState.message)

        sender.setVisibleElseGone(messageViewState.isGroupConversation)

        val name = messageViewState.senderDisplayName
            .takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.swui_unknown_user)
        sender.text = name.uppercase()

        message?.let {
            it.text = messageViewState.text
        }

        val oldestUnreadMessageVisibility = messageViewState.isOldestUnreadMessage
        newMessageLabel.setVisibleElseGone(oldestUnreadMessageVisibility)
        newMessageLineLeft.setVisibleElseGone(oldestUnreadMessageVisibility)
        newMessageLineRight.setVisibleElseGone(oldestUnreadMessageVisibility)
    }

    fun styleOutboundFileMessage(
        context: Context,
        view: View,
        time: TextView,
        messageViewState: ChatMessageViewStateImpl
    ) {
        val fileStatus = messageViewState.fileStatus
        val bubble = view.findViewById<View>(R.id.bubble)
        val messageText = view.findViewById<TextView>(R.id.messageText)
        val rvChannelIndicators = view.findViewById<RecyclerView>(R.id.rvChannelIndicators)
        // Bubble and time colours follow the same state mapping as outgoing text messages, so file
        // messages match text bubbles in every state.
        val outgoingTextBubbleParams = getOutgoingTextBubbleParams(messageViewState.state)
        val statusInfo = view.findViewById<ImageView>(R.id.file_status)
        val fileImage = view.findViewById<ImageView>(R.id.file_image)
        val messageContainer = view.findViewById<LinearLayout>(R.id.message_content)
        val fileName = view.findViewById<TextView>(R.id.file_name)
        val fileSize = view.findViewById<TextView>(R.id.file_size)


        val bubbleColor = context.color(outgoingTextBubbleParams.bubbleColorRes)
        val timeColor = context.color(outgoingTextBubbleParams.timeColorRes)

        bubble.backgroundTintList = ColorStateList.valueOf(bubbleColor)

        time.setTextColor(timeColor)
        setupMessageChannelStateIndicator(rvChannelIndicators, messageViewState.message)

        messageText?.let {
            it.text = messageViewState.text
        }

        // A failed upload drives both the restart icon and the red colour scheme below. None shows
        // the loading icon, and states not matched by the earlier branches show the download icon.
        val shouldUseErrorColor = fileStatus is FileStatus.Upload.Failed
        val statusImageRes = when {
            shouldUseErrorColor -> R.drawable.ic_file_upload_restart
            fileStatus == FileStatus.Upload.None -> R.drawable.ic_file_upload_loading
            fileStatus is FileStatus.Upload.Uploading -> {
                if (fileStatus == FileStatus.Upload.Uploaded) {
                    R.drawable.ic_download_white
                } else {
                    R.drawable.ic_file_upload_loading
                }
            }
            else -> R.drawable.ic_download_white
        }

        // Both the plain colour and the colour state list are resolved from theme attributes,
        // because text colour takes an int while the container tint takes a list.
        val onBackgroundColor = view.context.themeColor(R.attr.swui_bg)
        val onBackgroundColorList = view.context.themeColorStateList(R.attr.swui_bg)
        val errorColor = view.context.themeColor(R.attr.swui_bg_error)
        val errorBackgroundColorList = view.context.themeColorStateList(R.attr.swui_bg_error)
        if (shouldUseErrorColor) {
            fileImage.setImageDrawable(view.context.drawable(R.drawable.ic_file_red))
            messageContainer.backgroundTintList = errorBackgroundColorList
            fileName.setTextColor(errorColor)
            fileSize.setTextColor(errorColor)
        } else {
            fileImage.setImageDrawable(view.context.drawable(R.drawable.ic_file_white))
            messageContainer.backgroundTintList = onBackgroundColorList
            fileName.setTextColor(onBackgroundColor)
            fileSize.setTextColor(onBackgroundColor)
        }
        // INVISIBLE rather than GONE keeps the icon's space in the row once the file is
        // downloaded.
        if (fileStatus is FileStatus.Download.Downloaded) {
            statusInfo.visibility = View.INVISIBLE
        } else {
            statusInfo.visibility = View.VISIBLE
            statusInfo.setImageDrawable(view.context.drawable(statusImageRes))
        }

        // Same rule as styleOutgoing: only Sending, Connecting and Canceling replace the time
        // text.
        val timeText = when (messageViewState.state) {
            MessageState.Sending,
            MessageState.Connecting,
            -> context.getString(R.string.sending)

            MessageState.Canceling -> context.getString(R.string.swui_canceling)
            else -> null
        }

        if (null != timeText) {
            time.text = timeText
        }
    }
}

/**
 * Each call forces the strip visible and installs a new horizontal layout manager and a new
 * adapter. It makes no attempt to update the existing adapter. The computed icon states are
 * wrapped in a new ArrayList before being handed to the adapter.
 */
private fun setupMessageChannelStateIndicator(recyclerView: RecyclerView, message: Message) = with(recyclerView) {
    visibility = View.VISIBLE
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val bubbleIconsStates =
        MessageBubbleIconViewModel.computeBubbleIconStates(message.messageChannelStates, message.outgoing)
    adapter = ChannelIndicatorsAdapter(ArrayList(bubbleIconsStates))
}
