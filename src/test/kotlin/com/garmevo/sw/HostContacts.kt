package com.garmevo.sw

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The phone's contacts, a host part: the contacts provider holds the contacts the user picks in the
 * host's contact picker ([pickContact]) and serves each one's id, name and email address.
 */
class HostContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): MatrixCursor =
        if (uri.pathSegments.first() == "contacts") {
            val id = ContentUris.parseId(uri)
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf(id, contacts[id.toInt()].first)) }
        } else {
            // The data of a contact: only emails are kept (no phone numbers).
            MatrixCursor(arrayOf(Email.ADDRESS)).apply {
                if (uri == Email.CONTENT_URI) addRow(arrayOf(contacts[args!![0].toInt()].second))
            }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Names and email addresses, by contact id. */
        val contacts = mutableListOf<Pair<String, String>>()
    }
}

/** The host's contact picker, open for the app: the user picks the contact [name] with the email address [email]. */
fun AppStart.pickContact(name: String, email: String): AppStart {
    val request = hostIntents.last { it.action == Intent.ACTION_PICK && it.data == ContactsContract.Contacts.CONTENT_URI }
    Robolectric.setupContentProvider(HostContacts::class.java, ContactsContract.AUTHORITY)
    HostContacts.contacts += name to email
    val contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, HostContacts.contacts.lastIndex.toLong())
    shadowOf(checkNotNull(topActivity) { "no activity" }).receiveResult(request, Activity.RESULT_OK, Intent().setData(contact))
    settle()
    return this
}
