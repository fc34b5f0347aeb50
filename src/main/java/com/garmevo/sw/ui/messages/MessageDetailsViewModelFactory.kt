/*
 * Builds a new MessageDetailsViewModel on each invocation, exposed as a plain function object.
 */
package com.garmevo.sw.ui.messages

internal object MessageDetailsViewModelFactory : () -> MessageDetailsViewModel {
    override fun invoke(): MessageDetailsViewModel = MessageDetailsViewModel()
}
