/*
 * Maps each single-bit file type code to a lowercase name; any other value, such as a sum of two
 * codes, falls to the else branch.
 */
package db

object TypeNames {
    @JvmStatic
    fun typeName(type: Int) = when (type) {
        2 -> "photo"
        4 -> "document"
        8 -> "video"
        16 -> "audio"
        32 -> "contact"
        64 -> "all_type"
        1024 -> "download"
        2048 -> "apk"
        else -> ""
    }
}
