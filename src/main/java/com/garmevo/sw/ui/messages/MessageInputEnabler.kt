/*
 * Enables the input's button unless the text is blank, so whitespace-only text disables it.
 */
package com.garmevo.sw.ui.messages

class MessageInputEnabler(
    private val input: ProgressMessageInput
) : (String) -> Unit {

    override fun invoke(value: String) {
        input.button.isEnabled = !value.isBlank()
    }

}
