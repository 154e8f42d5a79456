/*
 * Hand-written view binding for the compressing layout, used by the compress helpers and
 * listeners. Each view is found by id when the binding is built, and any absent id throws at that
 * point. Many fields are aliases that hold the same view under a second name, so setting text or
 * visibility through either one changes both.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import bindings.ToolbarBinding
import com.caltabex.photos.cleaner.files.remover.R

class ActivityCompressingBinding(@JvmField val root: View) {
    @JvmField val toolbarLayout = ToolbarBinding(root.findViewById(R.id.toolbarLayout)!!)
    /**
     * The title and back views come from the toolbar binding and are cast, so a different view
     * type throws ClassCastException.
     */
    @JvmField val titleText = toolbarLayout.titleView as TextView
    @JvmField val backButton = toolbarLayout.backButton as ImageView
    @JvmField val infoHeader: TextView = root.findViewById(R.id.infoHeader)!!
    /**
     * mediaTypeText is infoHeader under another name.
     */
    @JvmField val mediaTypeText = infoHeader
    @JvmField val previousButton: ImageView = root.findViewById(R.id.previousButton)!!
    /**
     * previousArrow is previousButton under another name.
     */
    @JvmField val previousArrow = previousButton
    @JvmField val nextButton: ImageView = root.findViewById(R.id.nextButton)!!
    /**
     * nextArrow is nextButton under another name.
     */
    @JvmField val nextArrow = nextButton
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    /**
     * mediaRecyclerView is the list that scrollStep moves.
     */
    @JvmField val mediaRecyclerView = recyclerView
    @JvmField val selectedCountLabel: TextView = root.findViewById(R.id.selectedCountLabel)!!
    @JvmField val selectedCountText: TextView = root.findViewById(R.id.selectedCountText)!!
    /**
     * selectionText is the label that showCount fills with the prefix plus the total size.
     */
    @JvmField val selectionText = selectedCountText
    @JvmField val originalSizeLabel: TextView = root.findViewById(R.id.originalSizeLabel)!!
    /**
     * showCount writes the plain total size here.
     */
    @JvmField val originalSizeText: TextView = root.findViewById(R.id.originalSizeText)!!
    @JvmField val savedSizeLabel: TextView = root.findViewById(R.id.savedSizeLabel)!!
    /**
     * showEstimate writes the estimated saving here.
     */
    @JvmField val savedSizeText: TextView = root.findViewById(R.id.savedSizeText)!!
    @JvmField val settingsHeader: TextView = root.findViewById(R.id.settingsHeader)!!
    /**
     * compressModeTitle is settingsHeader under another name.
     */
    @JvmField val compressModeTitle = settingsHeader
    @JvmField val compressModeLayout: View = root.findViewById(R.id.compressModeLayout)!!
    @JvmField val autoModeLayout: View = root.findViewById(R.id.autoModeLayout)!!
    @JvmField val autoModeImage: AppCompatImageView = root.findViewById(R.id.autoModeImage)!!
    /**
     * autoModeCheck is autoModeImage under another name.
     */
    @JvmField val autoModeCheck = autoModeImage
    @JvmField val autoModeText: TextView = root.findViewById(R.id.autoModeText)!!
    @JvmField val specificSizeLayout: View = root.findViewById(R.id.specificSizeLayout)!!
    @JvmField val specificModeImage: AppCompatImageView = root.findViewById(R.id.specificModeImage)!!
    /**
     * specificSizeCheck is specificModeImage under another name.
     */
    @JvmField val specificSizeCheck = specificModeImage
    @JvmField val specificModeText: TextView = root.findViewById(R.id.specificModeText)!!
    /**
     * specificSizeText is specificModeText under another name.
     */
    @JvmField val specificSizeText = specificModeText
    @JvmField val qualityTitle: TextView = root.findViewById(R.id.qualityTitle)!!
    /**
     * Its progress is the quality passed to compressFile and also the input to showEstimate. With
     * max 100 the estimate treats progress as the percent kept.
     */
    @JvmField val qualitySeekBar: AppCompatSeekBar = root.findViewById(R.id.qualitySeekBar)!!
    @JvmField val customSizeLayout: View = root.findViewById(R.id.customSizeLayout)!!
    /**
     * qualityLabelsLayout is customSizeLayout under another name.
     */
    @JvmField val qualityLabelsLayout = customSizeLayout
    @JvmField val lowQualityLabel: TextView = root.findViewById(R.id.lowQualityLabel)!!
    /**
     * lowQualityText is lowQualityLabel under another name.
     */
    @JvmField val lowQualityText = lowQualityLabel
    @JvmField val highQualityLabel: TextView = root.findViewById(R.id.highQualityLabel)!!
    /**
     * highQualityText is highQualityLabel under another name.
     */
    @JvmField val highQualityText = highQualityLabel
    @JvmField val bottomLayout: View = root.findViewById(R.id.bottomLayout)!!
    @JvmField val startButton: View = root.findViewById(R.id.startButton)!!
    /**
     * compressButton is startButton under another name.
     */
    @JvmField val compressButton = startButton
    /**
     * The overlay that case 2 of CompressingClickListener shows, and whose compressProgress bar
     * MediaCompressListener fills.
     */
    @JvmField val progressLayout: View = root.findViewById(R.id.progressLayout)!!
    @JvmField val recompressButton: View = root.findViewById(R.id.recompressButton)!!
    @JvmField val compressInProgress: View = root.findViewById(R.id.compressInProgress)!!

    companion object {
        /**
         * Inflated with a null parent, so the root's layout params are not resolved against any
         * container.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityCompressingBinding(inflater.inflate(R.layout.activity_compressing, null))
    }
}
