/*
 * Pairs one original file with a growable list of its duplicates.
 */
package z7

import java.io.File

class DuplicateGroup(@JvmField val original: File) {
    @JvmField val duplicates = ArrayList<File>()
}
