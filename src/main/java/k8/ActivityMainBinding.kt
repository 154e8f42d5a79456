/*
 * Binds the main layout by hand. inflate requires its root to be a LinearLayout, or it throws
 * ClassCastException, and every id lookup throws if its view is missing. JvmField and JvmStatic
 * expose the members to Java as plain fields and a static method.
 */
package k8

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityMainBinding(@JvmField val root: LinearLayout) {
    @JvmField val mainContainer = root
    @JvmField val topBar: LinearLayout = root.findViewById(R.id.top_bar)!!
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)!!
    @JvmField val ivTheme: ImageView = root.findViewById(R.id.iv_theme)!!
    @JvmField val ivSettings: ImageView = root.findViewById(R.id.iv_settings)!!
    @JvmField val ivExit: ImageView = root.findViewById(R.id.iv_exit)!!
    @JvmField val bottomBar = root.findViewById<android.view.View>(R.id.bottom_bar)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}
