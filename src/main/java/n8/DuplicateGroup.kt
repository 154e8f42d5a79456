package n8

import java.io.File

class DuplicateGroup : z7.DuplicateListItem {
    constructor(group: Int) : super("", "", "", "", "", group, 1)
    constructor(f: File, group: Int) : super(f, group)

    var isSelected: Boolean
        get() = selected
        set(v) { selected = v }
}
