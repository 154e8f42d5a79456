/*
 * Uses the HashUtils.computeHash result for a file as its key.
 */
package r5

import hashing.HashUtils
import java.io.File

object FileKeys {
    @JvmStatic
    fun keyOf(file: File) = HashUtils.computeHash(file)
}
