/*
 * Maps a chosen send menu item to a SendMenuResult and resumes the caller waiting on the
 * continuation. The dismiss id check runs first and on its own. The id can therefore close the
 * visible bottom sheet and still match a result below.
 */
package com.garmevo.sw.ui.messages

import android.view.MenuItem
import com.garmevo.somewearcore.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

internal fun onSendMenuItemSelected(
    item: MenuItem,
    activity: MessagesActivity,
    thisContinuation: CancellableContinuation<MessagesActivity.SendMenuResult?>
)
{
    if (item.itemId == MessagesActivity.SendMenuResult.dismissMenuId) {
        activity.visibleBottomSheet?.dismiss()
    }

    // Item ids with no matching result leave the continuation suspended. Only another selection or
    // a cancel can end the wait then.
    when (item.itemId) {
        MessagesActivity.SendMenuResult.SendWithSatelliteNoBackhaul.menuId() -> {
            thisContinuation.resumeIfActive(MessagesActivity.SendMenuResult.SendWithSatelliteNoBackhaul)
        }
        MessagesActivity.SendMenuResult.SendWithSatelliteBackhaul.menuId() -> {
            thisContinuation.resumeIfActive(MessagesActivity.SendMenuResult.SendWithSatelliteBackhaul)
        }
        MessagesActivity.SendMenuResult.SendWithoutBackhaul.menuId() -> {
            thisContinuation.resumeIfActive(MessagesActivity.SendMenuResult.SendWithoutBackhaul)
        }
    }

}
