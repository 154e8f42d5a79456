/*
 * Binds activity_splashy: a background view, title and subtitle texts, a ProgressBar with its text
 * label, and a footer text.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class ActivitySplashyBinding(@JvmField val root: View) {
    /**
     * Lookups run top to bottom during construction. The first id absent from the layout stops
     * construction with a NullPointerException.
     */
    @JvmField val splashBackground: View = root.findViewById(R.id.splashBackground)!!
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)!!
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitleText)!!
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)!!
    @JvmField val progressText: TextView = root.findViewById(R.id.progressText)!!
    @JvmField val footerText: TextView = root.findViewById(R.id.footerText)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySplashyBinding(inflater.inflate(R.layout.activity_splashy, null))
    }
}
