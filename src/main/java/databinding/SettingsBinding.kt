/*
 * Wraps the inflated settings screen: the toolbar pieces and the ViewPager2 are looked up by id
 * once, at construction. Because each lookup uses `!!`, a layout missing any of these ids fails
 * right away with a NullPointerException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.*
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class SettingsBinding(@JvmField val root: LinearLayout) {
    class Bar(root: View) {
        @JvmField val toolbar: View = root.findViewById(R.id.toolbar)!!
        @JvmField val backButton: ImageView = root.findViewById(R.id.backButton)!!
        @JvmField val titleText: TextView = root.findViewById(R.id.titleText)!!
    }

    /**
     * background is not a separate view; it is the same LinearLayout as root.
     */
    @JvmField val background: View = root
    @JvmField val toolbarBinding = Bar(root)
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SettingsBinding(inflater.inflate(R.layout.settings, null) as LinearLayout)
    }
}
