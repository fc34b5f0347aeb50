@file:JvmName("ContactIdKt")

package com.garmevo.sw.ui.contact

/**
 * A null receiver yields ContactId.self, since the string is wrapped unchanged.
 */
fun String?.toContactId() : ContactId {
    return ContactId(this)
}
