/*
 * Supplies a new MessagesViewModel on every invoke, as a zero-argument function object.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.viewmodels.messages.MessagesViewModel

object MessagesViewModelFactory: () -> MessagesViewModel {

    override fun invoke(): MessagesViewModel {
        return MessagesViewModel()
    }

}
