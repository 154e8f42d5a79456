/*
 * Sets a drawable resource directly on an ImageView, without an image library.
 */
package m2

import android.widget.ImageView

class ResourceImageLoader {
    fun load(view: ImageView, res: Int) = view.setImageResource(res)
}
