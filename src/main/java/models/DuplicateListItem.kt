/*
 * groupId copies the base count once, at construction, so later changes to count do not reach it.
 */
package models

import java.io.File

class DuplicateListItem : z7.DuplicateListItem {
    @JvmField var childCount = 0
    @JvmField val groupId = count

    constructor(path: String, name: String, size: String, date: String, folder: String, group: Int, type: Int) :
        super(path, name, size, date, folder, group, type)

    constructor(file: File, group: Int) : super(file, group)
}
