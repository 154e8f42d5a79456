/*
 * Caches duplicate rows in six lists, one per file type; of maps a type code to its list, so 16
 * gives audios, and returns null for other codes such as 0.
 */
package n7

import z7.DuplicateListItem

object ScanResultCache {
    @JvmField val photos = ArrayList<DuplicateListItem>()
    @JvmField val documents = ArrayList<DuplicateListItem>()
    @JvmField val videos = ArrayList<DuplicateListItem>()
    @JvmField val audios = ArrayList<DuplicateListItem>()
    @JvmField val downloads = ArrayList<DuplicateListItem>()
    @JvmField val apks = ArrayList<DuplicateListItem>()

    @JvmStatic
    fun of(type: Int) = when (type) {
        2 -> photos
        4 -> documents
        8 -> videos
        16 -> audios
        1024 -> downloads
        2048 -> apks
        else -> null
    }
}
