/*
 * Builds one duplicate-list row, either a blank header for a group number or a file row;
 * isSelected mirrors selected.
 */
package n8

import java.io.File

class DuplicateGroup : z7.DuplicateListItem {
    constructor(group: Int) : super("", "", "", "", "", group, 1)
    constructor(file: File, group: Int) : super(file, group)

    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
