/*
 * Hand-written view binding for the compress result layout. Each view is looked up by id once,
 * when the binding is built, and any absent id throws at that point. Several fields are second
 * names for the same view, so a change made through one is seen through the other.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.ToolbarBinding
import com.caltabex.photos.cleaner.files.remover.R

class ActivityCompressResultBinding(@JvmField val root: View) {
    @JvmField val toolbarLayout = ToolbarBinding(root.findViewById(R.id.toolbarLayout)!!)
    /**
     * Every binding sets the toolbar title to the result string at construction.
     */
    @JvmField val titleText = (toolbarLayout.titleView as TextView).apply { setText(R.string.result) }
    @JvmField val backButton = toolbarLayout.backButton
    /**
     * closeButton is the back button itself.
     */
    @JvmField val closeButton = backButton
    @JvmField val summaryText: TextView = root.findViewById(R.id.summaryText)!!
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)!!
    @JvmField val originalSizeHeader: TextView = root.findViewById(R.id.originalSizeHeader)!!
    @JvmField val originalSizeText: TextView = root.findViewById(R.id.originalSizeText)!!
    /**
     * actualSizeText and originalSizeText are one view.
     */
    @JvmField val actualSizeText = originalSizeText
    @JvmField val compressedSizeHeader: TextView = root.findViewById(R.id.compressedSizeHeader)!!
    @JvmField val compressedSizeText: TextView = root.findViewById(R.id.compressedSizeText)!!
    @JvmField val locationHeader: TextView = root.findViewById(R.id.locationHeader)!!
    @JvmField val locationText: TextView = root.findViewById(R.id.locationText)!!
    @JvmField val listHeader: TextView = root.findViewById(R.id.listHeader)!!
    @JvmField val previousButton: View = root.findViewById(R.id.previousButton)!!
    /**
     * previousArrow is previousButton under another name.
     */
    @JvmField val previousArrow = previousButton
    @JvmField val nextButton: View = root.findViewById(R.id.nextButton)!!
    /**
     * nextArrow is nextButton under another name.
     */
    @JvmField val nextArrow = nextButton
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    /**
     * resultRecyclerView is the same list that ResultArrowListener scrolls.
     */
    @JvmField val resultRecyclerView = recyclerView
    @JvmField val startButton: View = root.findViewById(R.id.startButton)!!
    /**
     * doneButton is startButton under another name.
     */
    @JvmField val doneButton = startButton

    companion object {
        /**
         * Inflated with a null parent, so the root's layout params are not resolved against any
         * container.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityCompressResultBinding(inflater.inflate(R.layout.activity_compress_result, null))
    }
}
