/*
 * Formats a size through FileUtils, where the flag picks one decimal or whole-number rounding.
 */
package utils

object StorageFormatter {
    fun formatSize(size: Long, used: Boolean) = FileUtils.formatSize(used, size)
}
