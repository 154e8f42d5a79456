/*
 * Holds a media path plus mutable skip, selection and output-path state.
 */
package model

open class MediaItem(@JvmField val path: String) {
    @JvmField var isSkipped = false
    @JvmField var isSelected = false
    @JvmField var outputPath: String? = null
}
