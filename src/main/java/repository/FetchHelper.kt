/*
 * Lists files under external storage by extension on the IO dispatcher: getFiles picks an
 * extension set for the type, and files walks the tree, skipping hidden and ignored folders whole.
 */
package repository

import android.os.Environment
import com.caltabex.cleaner.viewmodel.IgnoredFolders
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PermissionType

class FetchHelper {
    suspend fun getFiles(type: PermissionType) = withContext(Dispatchers.IO) {
        val kinds = when (type) {
            PermissionType.DOCUMENTS -> DOCUMENT
            PermissionType.VIDEOS -> VIDEO
            PermissionType.AUDIOS -> AUDIO
            PermissionType.APK -> APK
            PermissionType.ARCHIVES -> ARCHIVE
            else -> null
        }
        // Extensions are lowercased, so A.PDF counts as a document; with no set chosen, a file is
        // kept only if its extension is in no known set, so x.jpg is dropped and x.xyz kept.
        files { val ext = it.extension.lowercase(); kinds?.contains(ext) ?: KNOWN.none { known -> ext in known } }
    }

    companion object {
        @JvmField val PHOTO = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic")
        @JvmField val VIDEO = setOf("mp4", "mkv", "3gp", "avi", "mov", "webm")
        @JvmField val AUDIO = setOf("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr")
        @JvmField val DOCUMENT = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt")
        @JvmField val APK = setOf("apk")
        @JvmField val ARCHIVE = setOf("zip", "rar", "7z", "tar", "gz")
        private val KNOWN = listOf(PHOTO, VIDEO, AUDIO, DOCUMENT, APK, ARCHIVE)

        @JvmStatic fun files(dir: File = Environment.getExternalStorageDirectory(), keep: (File) -> Boolean) =
            dir.walk().onEnter { !it.name.startsWith(".") && !IgnoredFolders.ignores(it) }.filter { it.isFile && keep(it) }.toList()
    }
}
