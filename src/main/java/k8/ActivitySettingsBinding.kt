/*
 * Binds the settings layout, whose root must be a LinearLayout; mainLayout is root itself, and a
 * missing toolbar, back or title view throws at construction.
 */
package k8

import android.view.LayoutInflater
import android.view.View
import android.widget.*
import com.caltabex.photos.cleaner.files.remover.R

class ActivitySettingsBinding(@JvmField val root: LinearLayout) {
    @JvmField val mainLayout: View = root
    @JvmField val toolbar: View = root.findViewById(R.id.toolbar)!!
    @JvmField val ivBack: ImageView = root.findViewById(R.id.ivBack)!!
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null) as LinearLayout)
    }
}
