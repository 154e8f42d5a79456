/*
 * Runnable that maps a permission type to a numeric code and runs FileTypeCallback with that code,
 * 2 and the activity.
 */
package navigation

import android.app.Activity
import model.PermissionType

class OpenFileListAction(private val activity: Activity, private val type: PermissionType) : Runnable {
    override fun run() = callbacks.FileTypeCallback(code(type), 2, activity).run()

    companion object {
        // Any type not listed here maps to 1024.
        fun code(type: PermissionType) = when (type) {
            PermissionType.DOCUMENTS -> 4
            PermissionType.VIDEOS -> 8
            PermissionType.AUDIOS -> 16
            PermissionType.APK -> 2048
            else -> 1024
        }
    }
}
