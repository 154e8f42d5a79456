/*
 * Binds activity_success, whose root must be a LinearLayout: a title, cleaned-size and free-space
 * texts, and a done button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class ActivitySuccessBinding(@JvmField val root: LinearLayout) {
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)!!
    @JvmField val cleanedSizeText: TextView = root.findViewById(R.id.cleaned_size_text)!!
    @JvmField val freeSpaceText: TextView = root.findViewById(R.id.free_space_text)!!
    @JvmField val doneButton: View = root.findViewById(R.id.done_button)!!

    companion object {
        /**
         * inflate casts the inflated root to LinearLayout. Any other root type throws
         * ClassCastException here, before any lookup runs.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySuccessBinding(inflater.inflate(R.layout.activity_success, null) as LinearLayout)
    }
}
