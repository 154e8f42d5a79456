/*
 * Binds a toolbar layout: bind requires the view to be a Toolbar, toolbar is that same view, and a
 * missing title or back view throws at construction.
 */
package m

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.caltabex.photos.cleaner.files.remover.R

class TitleToolbarBinding(@JvmField val rootView: Toolbar) {
    @JvmField val title: TextView = rootView.findViewById(R.id.toolbarTitle)!!
    @JvmField val toolbar: Toolbar = rootView
    @JvmField val backButton: AppCompatImageView = rootView.findViewById(R.id.toolbarBack)!!

    companion object {
        @JvmStatic fun bind(view: View) = TitleToolbarBinding(view as Toolbar)
    }
}
