/*
 * Pairs one primary file with a growing list of its duplicates.
 */
package models

import java.io.File

class DuplicateGroup(@JvmField val primary: File) {
    @JvmField val duplicates = ArrayList<File>()
}
