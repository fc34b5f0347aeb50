package com.garmevo.sw.ui.contact

import kotlin.jvm.JvmInline

@JvmInline
value class ContactId(val value: String?) {
    companion object {
        /**
         * `self` wraps null; value classes compare by value, so any ContactId(null) equals it.
         */
        val self: ContactId = ContactId(null)
    }
}
