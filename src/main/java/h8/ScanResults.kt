/*
 * Finds duplicate contacts or files and caches file results per type in memory. scan builds each
 * list, and get and the six type properties serve it back, checked against deletedGroupIds. Each
 * file group becomes a header row followed by one row per file, with groups numbered from 1.
 */
package h8

import android.content.Context
import hashing.HashUtils
import java.io.File
import n8.DuplicateContact
import n8.DuplicateGroup
import n8.PermissionType

object ScanResults {
    private val lists = HashMap<PermissionType, List<DuplicateGroup>>()
    val photos get() = this[PermissionType.PHOTO]
    val documents get() = this[PermissionType.DOC]
    val videos get() = this[PermissionType.VIDEO]
    val audios get() = this[PermissionType.AUDIO]
    val downloads get() = this[PermissionType.DOWNLOAD]
    val apks get() = this[PermissionType.APK]
    var contacts = ArrayList<DuplicateContact>()
    /** Paths deleted from any list, hidden again when a cached list is shown. */
    val deletedGroupIds = HashSet<String>()

    /** The cached list, or none once deletions left no group with two files. */
    operator fun get(type: PermissionType) = lists[type].orEmpty().takeIf { rows ->
        rows.filter { it.itemType != 1 && it.path !in deletedGroupIds }.groupBy { it.count }.any { it.value.size > 1 }
    }.orEmpty()

    /**
     * Contacts are grouped by digit key; empty keys and keys held by only one contact are dropped.
     */
    fun scan(context: Context, type: PermissionType) {
        if (type == PermissionType.CONTACT) {
            contacts = ArrayList(DuplicateContact.load(context).groupBy { it.key }
                .filter { it.key.isNotEmpty() && it.value.size > 1 }.values.flatten())
            return
        }
        // Any type not listed maps to 0, which filesOf reads as every file.
        val code = when (type) {
            PermissionType.PHOTO -> 2
            PermissionType.DOC -> 4
            PermissionType.VIDEO -> 8
            PermissionType.AUDIO -> 16
            PermissionType.DOWNLOAD -> 1024
            PermissionType.APK -> 2048
            else -> 0
        }
        val rows = ArrayList<DuplicateGroup>()
        // Only files sharing a length are hashed: sizes 10, 10 and 20 hash just the two 10-byte
        // files.
        HashUtils.filesOf(code).groupBy(File::length).values.filter { it.size > 1 }.flatten()
            .groupBy(HashUtils::computeHash).filter { it.key.isNotEmpty() && it.value.size > 1 }.values
            .forEachIndexed { i, files ->
                rows += DuplicateGroup(i + 1).also { it.groupSize = files.size }
                files.mapTo(rows) { DuplicateGroup(it, i + 1) }
            }
        // Replaces the previous list for this type.
        lists[type] = rows
    }
}
