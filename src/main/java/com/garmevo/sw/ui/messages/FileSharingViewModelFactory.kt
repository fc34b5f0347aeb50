/*
 * Builds a new FileSharingViewModel from the given activity's application each time it is invoked,
 * as a zero-argument function.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.filesharing.viewmodel.FileSharingViewModel

class FileSharingViewModelFactory(
    private val activity: MessagesActivity
): () -> FileSharingViewModel {
    override fun invoke(): FileSharingViewModel {
        return FileSharingViewModel(activity.application)
    }

}
