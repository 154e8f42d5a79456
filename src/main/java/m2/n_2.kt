package m2

import android.widget.ImageView

open class n_2 {
    fun load(view: ImageView, res: Int) = view.setImageResource(res)
}
