package utils

import com.hzy.blur.detector.BlurDetectorApi
import java.io.File
import repository.FetchHelper

class Photo(val path: String) {
    var isSelected = false
}

/** Blurry photos found by the last scan; they stay for the whole process. */
object PhotoCache {
    val blurPhotos = ArrayList<Photo>()
    private val imageTypes = setOf("jpg", "jpeg", "png", "webp", "bmp")

    /** Photos under storage (hidden and ignored folders skipped) whose Laplacian variance is below [level]. */
    fun findBlurry(level: Int, progress: (Int) -> Unit, stopped: () -> Boolean): List<Photo> {
        val images = FetchHelper.files { it.extension.lowercase() in imageTypes }
        val found = ArrayList<Photo>()
        for ((i, image) in images.withIndex()) {
            if (stopped()) break
            val score = BlurDetectorApi.detectFromPath(image.path)
            if (score >= 0 && score < level) found.add(Photo(image.path))
            progress((i + 1) * 100 / images.size)
        }
        return found
    }

    fun deleteSelected(photos: MutableList<Photo>) = photos.removeAll { it.isSelected && File(it.path).delete() }
}
