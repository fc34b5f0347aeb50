/*
 * Binds an outgoing file message by showing the file name and a short readable size, applying the
 * outbound file style, and sending taps and long presses on the content container to a
 * FileListener. That listener arrives as the holder payload, which also goes to the chatkit base
 * holder.
 */
package com.garmevo.sw.ui.messages.holders

import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingFileMessageViewHolder(itemView: View, private val fileMessagePayload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatMessageViewState>(itemView, fileMessagePayload) {

    override fun onBind(message: ChatMessageViewState?) {
        super.onBind(message)
        // The message must be a ChatMessageViewStateImpl with a non-null fileMetadataRealm; the
        // cast and !! throw otherwise, unlike the quiet return in the sibling holders.
        val msg = message as ChatMessageViewStateImpl
        val fileMessage = msg.fileMetadataRealm!!
        // With no FileListener payload the bind stops after the base binding, so style, texts and
        // listeners keep whatever an earlier bind set.
        val listener = fileMessagePayload as? FileListener ?: return

        val fileName = itemView.findViewById<TextView>(R.id.file_name)
        val fileContainer: LinearLayout = itemView.findViewById(R.id.message_content)
        val fileSize: TextView = itemView.findViewById(R.id.file_size)
        val fileSizeLabel =
            Formatter.formatShortFileSize(itemView.context, fileMessage.fileSizeBytes)

        MessageStyles.styleOutboundFileMessage(
            itemView.context,
            itemView,
            time,
            msg
        )

        fileName.text = fileMessage.name
        fileSize.text = fileSizeLabel

        // Returning true consumes the long press, so the click listener does not also fire.
        fileContainer.setOnLongClickListener {
            listener.onLongClicked(fileMessage.fileMetadataId, fileMessage.fileWorkspaceId, msg)
            true
        }

        fileContainer.setOnClickListener {
            listener.onUploadClicked(fileMessage.fileMetadataId, fileMessage.fileWorkspaceId, msg)
        }
    }
}
