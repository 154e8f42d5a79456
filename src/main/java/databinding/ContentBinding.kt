/*
 * Holds the views of a content section: a placeholder and six category cards (photo, video, audio,
 * document, download, apk). Each card has a card view, a title TextView and a subtitle TextView.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

/**
 * root is a plain constructor parameter, not a property. It is used only by these initializers and
 * cannot be read from the binding afterwards. The class is open, and a subclass's own initializers
 * run after all these lookups.
 */
open class ContentBinding(root: View) {
    /**
     * The placeholder is looked up like the cards. A missing id in any of the nineteen lookups
     * throws a NullPointerException.
     */
    @JvmField val placeholderView: View = root.findViewById(R.id.placeholderView)!!
    @JvmField val photoCard: View = root.findViewById(R.id.photoCard)!!
    @JvmField val photoTitle: TextView = root.findViewById(R.id.photoTitle)!!
    @JvmField val photoSubtitle: TextView = root.findViewById(R.id.photoSubtitle)!!
    @JvmField val videoCard: View = root.findViewById(R.id.videoCard)!!
    @JvmField val videoTitle: TextView = root.findViewById(R.id.videoTitle)!!
    @JvmField val videoSubtitle: TextView = root.findViewById(R.id.videoSubtitle)!!
    @JvmField val audioCard: View = root.findViewById(R.id.audioCard)!!
    @JvmField val audioTitle: TextView = root.findViewById(R.id.audioTitle)!!
    @JvmField val audioSubtitle: TextView = root.findViewById(R.id.audioSubtitle)!!
    @JvmField val documentCard: View = root.findViewById(R.id.documentCard)!!
    @JvmField val documentTitle: TextView = root.findViewById(R.id.documentTitle)!!
    @JvmField val documentSubtitle: TextView = root.findViewById(R.id.documentSubtitle)!!
    @JvmField val downloadCard: View = root.findViewById(R.id.downloadCard)!!
    @JvmField val downloadTitle: TextView = root.findViewById(R.id.downloadTitle)!!
    @JvmField val downloadSubtitle: TextView = root.findViewById(R.id.downloadSubtitle)!!
    @JvmField val apkCard: View = root.findViewById(R.id.apkCard)!!
    @JvmField val apkTitle: TextView = root.findViewById(R.id.apkTitle)!!
    @JvmField val apkSubtitle: TextView = root.findViewById(R.id.apkSubtitle)!!
}
