package n8

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

class DuplicateContact(val uri: String, val name: String, val number: String) {
    /** Digits of the number: contacts sharing it are duplicates. */
    val key get() = number.filter { it.isDigit() }

    companion object {
        @JvmStatic
        fun load(context: Context): ArrayList<DuplicateContact> {
            val list = ArrayList<DuplicateContact>()
            context.contentResolver.query(
                Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null
            )?.use { c ->
                while (c.moveToNext()) list += DuplicateContact(
                    ContentUris.withAppendedId(Contacts.CONTENT_URI, c.getLong(0)).toString(),
                    c.getString(1).orEmpty(), c.getString(2).orEmpty()
                )
            }
            return list
        }
    }
}
