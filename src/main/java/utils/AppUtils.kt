/*
 * Forwards dialog creation and one-decimal size formatting to FileUtils.
 */
package utils

import android.content.Context
import android.view.View

object AppUtils {
    fun createDialog(view: View, context: Context) = FileUtils.createDialog(view, context)
    fun formatSize(size: Long) = FileUtils.formatSize(size)
}
