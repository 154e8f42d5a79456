/*
 * Immutable record of one junk entry: id, raw size, path, name and formatted size.
 */
package z7

class JunkItem(@JvmField val id: Long, @JvmField val size: Long, @JvmField val path: String, @JvmField val name: String, @JvmField val sizeText: String)
