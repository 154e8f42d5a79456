/*
 * View holder for the success screen with back button, title and freed-space text.
 */
package o7

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class SuccessBinding(@JvmField val rootView: LinearLayout) {
    /**
     * Wrapping the file_types view as FileTypesBinding hides its placeholder as soon as this
     * binding is built.
     */
    @JvmField val fileTypes = FileTypesBinding(rootView.findViewById(R.id.file_types)!!)
    @JvmField val backButton: ImageView = rootView.findViewById(R.id.back_button)!!
    @JvmField val titleText: TextView = rootView.findViewById(R.id.title_text)!!
    @JvmField val freedSpaceText: TextView = rootView.findViewById(R.id.freed_space_text)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SuccessBinding(inflater.inflate(R.layout.success, null) as LinearLayout)
    }
}
