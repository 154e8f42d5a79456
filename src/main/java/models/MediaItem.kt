/*
 * Builds a media item from a File, passing its path to the base.
 */
package models

import java.io.File

class MediaItem(@JvmField val file: File) : model.MediaItem(file.path)
