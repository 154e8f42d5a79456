/*
 * Wraps a folder with an index, which defaults to 0, and a selection flag.
 */
package models

import java.io.File

class EmptyFolderItem(@JvmField val index: Int, @JvmField val file: File) {
    @JvmField var selected = false

    constructor(file: File) : this(0, file)
}
