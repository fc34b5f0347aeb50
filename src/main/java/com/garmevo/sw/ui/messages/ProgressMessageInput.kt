/*
 * A chatkit MessageInput that exposes its inherited attachment button to code outside the class.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

import com.stfalcon.chatkit.messages.MessageInput

class ProgressMessageInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MessageInput(context, attrs) {

    /**
     * Returns the attachment button.
     */
    fun getAttachmentButton(): ImageButton = attachmentButton
}
