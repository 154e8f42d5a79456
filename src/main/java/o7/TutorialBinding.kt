/*
 * View holder for the tutorial layout: a ViewPager2 with skip, previous and next controls, each
 * found once by id.
 */
package o7

import android.view.LayoutInflater
import android.widget.*
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class TutorialBinding(@JvmField val rootView: LinearLayout) {
    @JvmField val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)!!
    @JvmField val skipText: TextView = rootView.findViewById(R.id.skipText)!!
    @JvmField val previousText: TextView = rootView.findViewById(R.id.previousText)!!
    @JvmField val nextButton: TextView = rootView.findViewById(R.id.nextButton)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TutorialBinding(inflater.inflate(R.layout.tutorial, null) as LinearLayout)
    }
}
