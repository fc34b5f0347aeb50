package com.garmevo.sw.ui.conversation

import android.content.Context
import com.aldanex.gen.MessageProto
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.formattedDisplayName

fun Message.toMessagePreviewText(context: Context, selfUserFullName: String?) =
    when (type) {
        MessageType.Sos -> {
            // A null sender marks a message sent by the current user.
            val isSelf = sender == null
            // The user's own SOS with no known name uses the nameless strings.
            if (isSelf && selfUserFullName == null) {
                context.getString(if (sosEventType == SosEventType.Alarm)
                    R.string.message_sos_alarm_no_name_preview else R.string.message_sos_resolved_outbound)
            } else {
                // When isSelf is false, sender was non-null at the check above.
                val senderName = if (isSelf) selfUserFullName else sender!!.formattedDisplayName()
                // Every SOS event type other than Alarm is shown as resolved.
                val resId = if (sosEventType == SosEventType.Alarm)
                    R.string.message_sos_alarm_preview else R.string.message_sos_resolved_preview

                context.getString(resId, senderName)
            }
        }
        MessageType.File -> {
            // For the user's own file, the sender name is "You".
            val name = sender?.formattedDisplayName() ?: "You"
            context.getString(R.string.message_file_preview, name)
        }
        MessageType.Location -> {
            context.getString(R.string.location)
        }
        MessageType.Audio -> {
            context.getString(R.string.audio)
        }
        else -> text
    }

/**
 * Notification text leaves out the sender; an SOS shows its shortened send time instead.
 */
fun Message.toNotificationPreviewText(context: Context) =
    when (type) {
        MessageType.Sos -> {
            val shortTime = DateFormatter.formatTimeShortened(context, dateSent)
            val resId = if (sosEventType == SosEventType.Alarm)
                R.string.message_sos_alarm_preview_notification
            else
                R.string.message_sos_resolved_preview_notification

            context.getString(resId, shortTime)
        }
        MessageType.Location -> {
            context.getString(R.string.shared_their_location)
        }
        MessageType.Audio ->{
            context.getString(R.string.shared_an_audio_message)
        }
        MessageType.File -> {
            context.getString(R.string.shared_a_file)
        }
        else -> text
    }


fun Conversation.displayName(context: Context, hasBackhaul: Boolean) = when (type) {
    ConversationType.Direct -> {
        val recipientName = recipient?.name.orEmpty()
        when {
            // Geos is checked first, so its fixed title wins over any recipient name.
            recipient?.integrationType == MessageProto.IntegrationType.IntegrationTypeGeos -> {
                context.getString(R.string.geos_conversation_title)
            }
            recipientName.isNotEmpty() -> recipientName
            // A blank name falls back to activeContactInfo, then to the generic label; no
            // recipient also gives the generic label.
            recipient != null -> recipient?.activeContactInfo ?: "Aldanex User"
            else -> "Aldanex User"
        }
    }
    ConversationType.Group -> {
        // Uses the default string when there is no workspace or it has no display name.
        val workspaceDisplayName = workspace?.displayName(context)
        if (workspaceDisplayName != null)
            workspaceDisplayName
        else
            context.getString(R.string.group_conversation_default_workspace_name)
    }
}
