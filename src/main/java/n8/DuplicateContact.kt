/*
 * Loads each phone number from the contacts provider as its own row, so a contact with two numbers
 * yields two entries.
 */
package n8

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

/**
 * The key keeps digits only, so "+1 555-0100" gives "15550100" and formatting differences do not
 * split duplicates.
 */
class DuplicateContact(val uri: String, val name: String, val number: String) {
    /** Digits of the number: contacts sharing it are duplicates. */
    val key get() = number.filter { it.isDigit() }

    companion object {
        @JvmStatic
        fun load(context: Context): ArrayList<DuplicateContact> {
            val list = ArrayList<DuplicateContact>()
            // A null cursor leaves the list empty; use closes the cursor, and null names or
            // numbers become empty strings.
            context.contentResolver.query(
                Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) list += DuplicateContact(
                    ContentUris.withAppendedId(Contacts.CONTENT_URI, cursor.getLong(0)).toString(),
                    cursor.getString(1).orEmpty(), cursor.getString(2).orEmpty()
                )
            }
            return list
        }
    }
}
