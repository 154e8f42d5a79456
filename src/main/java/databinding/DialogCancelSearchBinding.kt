/*
 * Binds dialog_cancel_search: a title, a description TextView held in dec, and yes and no
 * TextViews.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class DialogCancelSearchBinding(@JvmField val root: View) {
    @JvmField val titleTextView: TextView = root.findViewById(R.id.titleTextView)!!
    @JvmField val dec: TextView = root.findViewById(R.id.dec)!!
    @JvmField val yesTextView: TextView = root.findViewById(R.id.yesTextView)!!
    @JvmField val noTextView: TextView = root.findViewById(R.id.noTextView)!!

    companion object {
        /**
         * Inflates with no parent, so the caller has to place root into a container itself.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = DialogCancelSearchBinding(inflater.inflate(R.layout.dialog_cancel_search, null))
    }
}
