/*
 * Waits 10 milliseconds and then dismisses the given attachment bottom sheet.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.ui.bottomsheet.AttachmentBottomSheet
import kotlinx.coroutines.delay

internal suspend fun dismissAttachmentBottomSheetAfterDelay(
    bottomSheet: AttachmentBottomSheet
) {
    delay(10)
    bottomSheet.dismiss()
}
