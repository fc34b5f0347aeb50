/*
 * Wraps a nullable string as a contact identifier, with null meaning self.
 */
package com.garmevo.sw.ui.contact

import kotlin.jvm.JvmInline

@JvmInline
value class ContactId(val value: String?) {
    companion object {
        val self: ContactId = ContactId(null)
    }
}

fun String?.toContactId() : ContactId {
    return ContactId(this)
}
