/*
 * Collects download status updates for the bottom sheet, logging each FileStatus.Download at debug
 * level and then handing it to the activity to show a download snackbar.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetDownloadCollector(
    private val activity: MessagesActivity
) : FlowCollector<FileStatus.Download> {

    override suspend fun emit(value: FileStatus.Download) {
        MessagesActivity.log.debug("bottom sheet file download, fileStatus: %s".format(value))
        activity.displayFileDownloadSnackbar(value)
    }

}
