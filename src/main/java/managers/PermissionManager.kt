/*
 * Checks storage and contacts access; each check needs every listed permission to be granted.
 */
package managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/** Real storage/contacts permission checks. */
class PermissionManager(private val context: Context) {
    private fun granted(vararg permissions: String) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * From API 30 only all-files access counts; on earlier versions, both read and write storage
     * must be granted.
     */
    fun hasStorageAccess() = if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
        else granted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Both read and write contacts permissions are required.
     */
    fun hasContactsAccess() = granted(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
}
