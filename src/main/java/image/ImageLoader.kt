package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads image files into views through Glide. */
class ImageLoader(private val context: Context) {
    fun load(path: String, view: ImageView) {
        Glide.with(context).load(path).into(view)
    }
}
