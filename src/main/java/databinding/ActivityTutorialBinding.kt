/*
 * Binds activity_tutorial: a ViewPager2 plus skip, continue and next TextViews under a
 * LinearLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.widget.*
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class ActivityTutorialBinding(@JvmField val root: LinearLayout) {
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)!!
    @JvmField val skipText: TextView = root.findViewById(R.id.skipText)!!
    @JvmField val continueText: TextView = root.findViewById(R.id.continueText)!!
    /**
     * nextButton is typed TextView, so the element under this id must be a TextView or a subclass
     * of it.
     */
    @JvmField val nextButton: TextView = root.findViewById(R.id.nextButton)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityTutorialBinding(inflater.inflate(R.layout.activity_tutorial, null) as LinearLayout)
    }
}
