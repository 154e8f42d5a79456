/*
 * One row of the duplicate list: display text, a group number, a row type, and mutable group-size
 * and selection state.
 */
package z7

import java.io.File
import java.text.DateFormat
import utils.FileUtils

open class DuplicateListItem(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val size: String,
    @JvmField val date: String,
    @JvmField val folder: String,
    @JvmField var count: Int,
    @JvmField val itemType: Int
) {
    @JvmField var groupSize = 0
    @JvmField var selected = false

    /**
     * Builds a type-2 row from a file, with size formatted as in "1.5 KB", a locale date, and a
     * blank folder when the file has no parent.
     */
    constructor(file: File, group: Int) : this(
        file.path, file.name, FileUtils.formatSize(file.length()),
        DateFormat.getDateInstance().format(file.lastModified()), file.parent.orEmpty(), group, 2
    )
}
