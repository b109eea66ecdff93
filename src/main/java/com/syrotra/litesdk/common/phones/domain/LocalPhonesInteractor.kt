/*
 * localPhones reads every phone row from the contacts provider into LocalPhone values, with
 * numbers put through normalize. findName searches that list by normalized number.
 */
package com.syrotra.litesdk.common.phones.domain

import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat

/**
 * The phone numbers of the device's contacts.
 */
class LocalPhonesInteractor(private val context: Context) {

    /**
     * Empty when the app may not read the contacts.
     */
    fun localPhones(): List<LocalPhone> {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        val phones = mutableListOf<LocalPhone>()
        // A null cursor from query skips the loop and also yields an empty list.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the projection order above; a missing name becomes an
                // empty string.
                phones.add(LocalPhone(cursor.getString(0) ?: "", normalize(cursor.getString(1)), cursor.getString(2)))
            }
        }
        return phones
    }

    /**
     * Reads the contacts anew on each call and returns the first match. For example, "+7 912 345
     * 67 89" finds a contact saved as "+7 (912) 345-67-89", since both normalize to
     * "+79123456789". A null phone gives null.
     */
    fun findName(phone: String?): String? = phone?.let { p -> localPhones().firstOrNull { it.phone == normalize(p) }?.name }

    companion object {
        /**
         * "+7 (912) 345-67-89" gives "+79123456789".
         */
        fun normalize(phone: String?): String = phone.orEmpty().filter { it.isDigit() || it == '+' }
    }
}
