/*
 * A scan entry with display fields, a comparison hash, a selection flag and the child entries
 * grouped under it.
 */
package z7

class FileItem(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val size: String,
    @JvmField var itemType: Int,
    @Suppress("UNUSED_PARAMETER") mask: Int
) {
    @JvmField var hash = ""
    @JvmField var selected = false
    @JvmField val children = ArrayList<FileItem>()
}
