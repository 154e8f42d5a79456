package hashing

import android.os.Environment
import java.io.File
import repository.FetchHelper
import utils.FileUtils

object HashUtils {
    private val KINDS = mapOf(2 to FetchHelper.PHOTO, 4 to FetchHelper.DOCUMENT, 8 to FetchHelper.VIDEO, 16 to FetchHelper.AUDIO, 2048 to FetchHelper.APK)

    @JvmStatic
    fun computeHash(file: File): String = FileUtils.computeChecksum(file)

    /** Type code of a file: 2 photo, 4 document, 8 video, 16 audio, 2048 apk, 1024 anything else. */
    @JvmStatic
    fun typeOf(file: File): Int {
        val ext = file.extension.lowercase()
        return KINDS.entries.firstOrNull { ext in it.value }?.key ?: 1024
    }

    /** Non-empty files on external storage of the given type code; 1024 means the Download folder, 0 every file. */
    @JvmStatic
    fun filesOf(type: Int): ArrayList<File> {
        val root = Environment.getExternalStorageDirectory()
        val dir = if (type == 1024) File(root, Environment.DIRECTORY_DOWNLOADS) else root
        return ArrayList(FetchHelper.files(dir) { it.length() > 0 && (type == 0 || type == 1024 || typeOf(it) == type) })
    }
}
