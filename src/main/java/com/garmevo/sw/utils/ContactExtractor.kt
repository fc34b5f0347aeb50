/*
 * Reads a picked contact's display name, mobile number and email address from the Android contacts
 * provider, given the contact's URI. The number and email lookups first query that URI for the
 * contact's _ID. They then query the phone or email data table, filtered by that ID. Every query
 * goes through retrieveString, which reads only the first row and closes the cursor. A missing row
 * gives an empty string rather than an exception.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

import com.garmevo.somewearcore.common.PhoneNumber

class ContactExtractor(private val context: Context) {

    fun retrieveContactName(uri: Uri): String {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return retrieveString(cursor, ContactsContract.Contacts.DISPLAY_NAME)
    }

    fun retrieveContactNumber(uri: Uri): PhoneNumber? {
        val contactId = getContactId(uri)
        // Only rows of the mobile type match, so a contact with only home or work numbers yields
        // an empty string. The type constant is written into the SQL, while the ID is bound as an
        // argument.
        val selection =
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ? AND ${ContactsContract.CommonDataKinds.Phone.TYPE} = ${ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE}"
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            selection,
            arrayOf(contactId),
            null
        )
        // If there are several mobile numbers, the first row in the provider's default order wins.
        // The raw string, possibly empty, goes to PhoneNumber.buildIfValid.
        return retrieveString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER).let {
            PhoneNumber.buildIfValid(it)
        }
    }

    fun retrieveContactEmail(uri: Uri): String {
        val contactId = getContactId(uri)
        val emailPhone =
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?"
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            emailPhone,
            arrayOf(contactId),
            null
        )
        // Email.DATA holds the address, and only the first of several addresses is returned.
        return retrieveString(cursor, ContactsContract.CommonDataKinds.Email.DATA)
    }

    private fun getContactId(uri: Uri): String {
        val cursor = context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
        return retrieveString(cursor, ContactsContract.Contacts._ID)
    }

    // Reads the given column of the first row and closes the cursor; empty when there is no row or no cursor
    private fun retrieveString(cursor: Cursor?, code: String): String {
        return cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(code)
                // This non-local return leaves retrieveString from inside use. Because use is
                // inline and closes the cursor in a finally block, the cursor is still closed.
                return@retrieveString it.getString(index)
            }
            return ""
        }
            .orEmpty()
    }
}
