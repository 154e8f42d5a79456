/*
 * Twins of FileUtils' dialog builder and one-decimal size formatter, static for Java callers
 * through JvmStatic.
 */
package utils

import android.content.Context
import android.view.View

object CommonUtils {
    @JvmStatic fun createDialog(root: View, context: Context) = FileUtils.createDialog(root, context)
    @JvmStatic fun formatSize(bytes: Long): String = FileUtils.formatSize(bytes)
}
