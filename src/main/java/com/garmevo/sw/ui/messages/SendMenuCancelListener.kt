/*
 * Ends a pending send menu wait with a null result when the dialog is cancelled. Null means no
 * send option was chosen.
 */
package com.garmevo.sw.ui.messages

import android.content.DialogInterface
import com.garmevo.somewearcore.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

internal class SendMenuCancelListener(
    private val thisContinuation: CancellableContinuation<MessagesActivity.SendMenuResult?>
) : DialogInterface.OnCancelListener
{
    override fun onCancel(di: DialogInterface?) {
        thisContinuation.resumeIfActive(null)
    }
}
