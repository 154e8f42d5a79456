package m

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.caltabex.photos.cleaner.files.remover.R

class a4_2(@JvmField val b: Toolbar) {
    @JvmField val d: TextView = b.findViewById(R.id.toolbarTitle)!!
    @JvmField val e: Toolbar = b
    @JvmField val f: AppCompatImageView = b.findViewById(R.id.toolbarBack)!!

    companion object {
        @JvmStatic fun bind(view: View) = a4_2(view as Toolbar)
    }
}
