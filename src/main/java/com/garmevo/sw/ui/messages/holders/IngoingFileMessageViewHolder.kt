/*
 * Binds an incoming file message and shows its name, its short localized size and a status icon.
 * Taps and long presses go to a FileListener passed in as the holder's payload, and the same
 * payload is also given to the library base class. If the payload is not a FileListener, bind
 * returns after the base binding. In that case the file views and click handlers keep whatever an
 * earlier bind set.
 */
package com.garmevo.sw.ui.messages.holders

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.utils.extensions.drawable
import com.stfalcon.chatkit.messages.MessageHolders

class IngoingFileMessageViewHolder(itemView: View, private val fileMessagePayload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<ChatMessageViewState>(itemView, fileMessagePayload) {

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)

        // Requires that every message routed here is a ChatMessageViewStateImpl with file
        // metadata. Any other type, or null metadata, throws before anything is drawn.
        val chatMessage: ChatMessageViewStateImpl = message as ChatMessageViewStateImpl
        val fileMetadata = chatMessage.fileMetadataRealm!!
        val fileStatus = chatMessage.fileStatus
        val fileListener: FileListener? = fileMessagePayload as? FileListener
        if (fileListener == null) return

        val fileName = itemView.findViewById<TextView>(R.id.file_name)
        val fileStatusImageView = itemView.findViewById<ImageView>(R.id.file_status)
        val messageContent: LinearLayout = itemView.findViewById(R.id.message_content)
        val fileSize = itemView.findViewById<TextView>(R.id.file_size)

        // The size is formatted for the context's locale, so 2000000 bytes shows as about 2 MB.
        val formattedFileSize =Formatter.formatShortFileSize(itemView.context, fileMetadata.fileSizeBytes)
        MessageStyles.styleInboundFileMessage(itemView.context, itemView, chatMessage)

        fileName.text = fileMetadata.name
        fileSize.text = formattedFileSize

        // Downloading shows a cancel icon, and any other status other than Downloaded shows a
        // download icon. A downloaded file hides the icon with INVISIBLE, which keeps its space so
        // the row width does not change.
        if (fileStatus !is FileStatus.Download.Downloaded) {
            fileStatusImageView.visibility = View.VISIBLE
            val icon = when(fileStatus) {
                is FileStatus.Download.Downloading -> R.drawable.ic_cancel_gray
                else                               -> R.drawable.ic_download_gray
            }

            fileStatusImageView.setImageDrawable(itemView.context.drawable(icon))

        } else fileStatusImageView.visibility = View.INVISIBLE

        // Returning true consumes the long press, so the plain click listener does not also fire.
        messageContent.setOnLongClickListener {
            fileListener.onLongClicked(
                fileId = fileMetadata.fileMetadataId,
                workspaceId = fileMetadata.fileWorkspaceId,
                message = message
            )
            true
        }

        // A plain tap reports onDownloadClicked for every status, including Downloaded and
        // Downloading.
        messageContent.setOnClickListener {
            fileListener.onDownloadClicked(
                fileId = fileMetadata.fileMetadataId,
                workspaceId = fileMetadata.fileWorkspaceId,
                message = message
            )
        }
    }
}
