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

    constructor(f: File, group: Int) : this(
        f.path, f.name, FileUtils.formatSize(f.length()),
        DateFormat.getDateInstance().format(f.lastModified()), f.parent.orEmpty(), group, 2
    )
}
