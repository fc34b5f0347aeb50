/*
 * Lets a user pick one phone number or email address from the device contacts and returns it as a
 * typed result. presentContactPicker runs the flow in order. It makes sure READ_CONTACTS is
 * granted, launches the system contact picker, then uses the ContentResolver helpers to read the
 * chosen contact's id, display name, phone numbers and email addresses. A lone entry is validated
 * directly; several entries are first offered in a single-choice dialog.
 * handlePhoneNumberSelection and handleEmailSelection do the validation, showing an error dialog
 * and yielding null when the text does not parse.
 */
package com.garmevo.sw.ui.contact

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.sw.ui.Dialogs
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.async

class ContactPickerCoordinator {

    /**
     * Outcome of the picker flow. Email and Phone carry the validated value plus the contact's
     * display name, which is null when the name lookup finds no row.
     */
    sealed class ContactPickerResult {
        data class ContactRealmId(val id: String) : ContactPickerResult()
        data class Email(val email: EmailAddress, val name: String?) : ContactPickerResult()
        data class Phone(val phone: PhoneNumber, val name: String?) : ContactPickerResult()
        object DidCancel : ContactPickerResult()
        object PermissionDenied : ContactPickerResult()
    }

    companion object : Log() {

        /**
         * Each step can end the flow early. A failed permission request gives PermissionDenied,
         * and an unsuccessful picker or a skipped dialog gives DidCancel. A missing URI, missing
         * contact id, empty contact or invalid value gives null. The body runs in presenter.async
         * and is awaited, so the caller suspends until the result is ready.
         */
        @SuppressLint("Range")
        suspend fun presentContactPicker(presenter: ViewPresenter): ContactPickerResult? = presenter.async {
            log.debug("presentContactPicker: start.")

            // The permission prompt is shown only when the permission is not already granted.
            if (!isReadContactsPermissionGranted(presenter.context)) {
                log.debug("presentContactPicker: requesting permission ")
                val requestPermissionResult = presenter.requestPermission(Manifest.permission.READ_CONTACTS)
                if (!requestPermissionResult.successful) {
                    log.debug("presentContactPicker: read contacts permission not granted")
                    return@async ContactPickerResult.PermissionDenied
                }
            }

            // ACTION_PICK on Contacts.CONTENT_URI hands back the picked contact's URI as the
            // result Intent's data, which the queries below read.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            val intentForResult = presenter.startActivityForResult(intent)
            if (!intentForResult.successful) {
                log.debug("presentContactPicker: user cancelled contact picker")
                return@async ContactPickerResult.DidCancel
            }

            val uri = intentForResult.data?.data
            if (uri == null) {
                log.debug("presentContactPicker: uri is null; result=$intentForResult")
                return@async null
            }

            val contentResolver = presenter.context.contentResolver
            // This id keys the Phone and Email data queries; without it no numbers or addresses
            // can be gathered, so the flow stops here.
            val contactId = contentResolver.contactIdFromUri(uri)
            if (contactId == null) {
                log.error("presentContactPicker: failed to get contact id; result=$intentForResult")
                return@async null
            }

            val displayName = contentResolver.displayNameFromUri(uri)
            val phoneNumbers = contentResolver.phoneNumbersForContactId(contactId)
            val emails = contentResolver.emailsForContactId(contactId)
            // The sum picks the branch. For example, 1 phone and 0 emails gives 1 and goes
            // straight to validation, while 2 phones and 1 email gives 3 and opens the dialog.
            val totalContactsCount = phoneNumbers.size + emails.size

            when {
                totalContactsCount == 0 -> {
                    log.debug("presentContactPicker: selected contact is empty")
                    Dialogs.presentEmptyContactError(presenter.context)
                    return@async null
                }

                totalContactsCount == 1 -> {
                    // With a total of one, exactly one list has an element. A null phone therefore
                    // means the email list holds it, so emails.first() cannot throw.
                    val phone = phoneNumbers.firstOrNull()
                    if (phone != null) {
                        return@async presenter.handlePhoneNumberSelection(displayName, phone)
                    } else {
                        return@async presenter.handleEmailSelection(displayName, emails.first())
                    }
                }

                else -> {
                    // Keeps each shown string paired with its kind, so the chosen index can be
                    // sent to the matching validator.
                    data class ContactInfoOption(val text: String, val isEmail: Boolean)

                    log.debug("presentContactPicker: selected contact has multiple contact options. Presenting single select dialog.")
                    // The concatenation order fixes the dialog indexes. With emails [a] and phones
                    // [p, q], index 0 is a, 1 is p and 2 is q.
                    val options = emails.map { ContactInfoOption(it, true) } + phoneNumbers.map { ContactInfoOption(it, false) }
                    val selectedOption = Dialogs.presentSingleChoiceListDialog(presenter.context, options.map { it.text }.toTypedArray())
                    // A result of -1 counts as the user skipping and is reported as DidCancel
                    // rather than null.
                    if (selectedOption == -1) {
                        log.debug("presentContactPicker: single contact info select skipped")
                        return@async ContactPickerResult.DidCancel
                    }

                    val option = options[selectedOption]
                    return@async if (option.isEmail) {
                        presenter.handleEmailSelection(displayName, option.text)
                    } else {
                        presenter.handlePhoneNumberSelection(displayName, option.text)
                    }
                }
            }
        }.await()

        private fun isReadContactsPermissionGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED

        /**
         * Reads _ID from the first row of the picked URI and returns null when the query gives no
         * cursor or no rows. use closes the cursor on every path, including the early return from
         * inside the block.
         */
        private fun ContentResolver.contactIdFromUri(uri: Uri): String? {
            val idCursor = query(uri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
            idCursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                }
            }
            return null
        }

        private fun ContentResolver.displayNameFromUri(uri: Uri): String? {
            // A null projection asks for all columns, and DISPLAY_NAME is then taken from the
            // first row.
            val displayNameCursor = query(uri, null, null, null, null)
            displayNameCursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                }
            }
            return null
        }

        /**
         * Collects NUMBER from every Phone row whose CONTACT_ID equals id, which is bound as a
         * selection argument rather than spliced into the SQL. The result is an empty list when
         * the cursor is null or has no rows, and duplicates are kept as stored.
         */
        private fun ContentResolver.phoneNumbersForContactId(id: String): List<String> {
            val phonesCursor = query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                arrayOf(id),
                null
            )
            phonesCursor?.use {
                if (it.moveToFirst()) {
                    val allNumbers = mutableListOf<String>()
                    do {
                        val number: String =
                            it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        allNumbers.add(number)
                    } while (it.moveToNext())
                    return allNumbers
                }
            }
            return listOf()
        }

        /**
         * Same pattern as phoneNumbersForContactId, applied to the Email table's ADDRESS column;
         * the list named allNumbers holds addresses here.
         */
        private fun ContentResolver.emailsForContactId(id: String): List<String> {
            val emailsCursor = query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
                "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
                arrayOf(id),
                null
            )
            emailsCursor?.use {
                if (it.moveToFirst()) {
                    val allNumbers = mutableListOf<String>()
                    do {
                        val number: String =
                            it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
                        allNumbers.add(number)
                    } while (it.moveToNext())
                    return allNumbers
                }
            }
            return listOf()
        }

        /**
         * Returns Phone with the parsed number when PhoneNumber.buildIfValid accepts the text.
         * Otherwise it shows the invalid-phone dialog and returns null, which presentContactPicker
         * passes on unchanged.
         */
        private suspend fun ViewPresenter.handlePhoneNumberSelection(
            name: String?,
            phoneNumber: String
        ): ContactPickerResult? {
            val onValidate = PhoneNumber.buildIfValid(phoneNumber)
            if (onValidate != null) {
                log.debug("presentContactPicker: success - phone selected")
                return ContactPickerResult.Phone(onValidate, name)
            } else {
                log.debug("presentContactPicker: error - phone invalid")
                Dialogs.presentInvalidPhoneNumberError(context)
                return null
            }
        }

        /**
         * Email counterpart of handlePhoneNumberSelection: it parses with
         * EmailAddress.buildIfValid and, on failure, shows the invalid-email dialog and returns
         * null.
         */
        private suspend fun ViewPresenter.handleEmailSelection(
            name: String?,
            email: String
        ): ContactPickerResult? {
            val onValidate = EmailAddress.buildIfValid(email)
            if (onValidate != null) {
                log.debug("presentContactPicker: success - email selected")
                return ContactPickerResult.Email(onValidate, name)
            } else {
                log.debug("presentContactPicker: error - email invalid")
                Dialogs.presentInvalidEmailError(context)
                return null
            }
        }
    }
}
