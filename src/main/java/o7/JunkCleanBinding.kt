/*
 * View holder for the junk_clean layout. Besides the toolbar and summary texts, it keeps six
 * parallel junk groups, each with a checkbox, a size text, an expand arrow and a list, and offers
 * them as four arrays so screens can loop over the groups. Every view is found once at
 * construction, and a missing id or a view of the wrong class throws there.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import m.TitleToolbarBinding

class JunkCleanBinding(@JvmField val root: View) {
    /**
     * Lookup helper whose result type comes from the field being assigned.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val toolbar = TitleToolbarBinding.bind(f(R.id.toolbar))
    @JvmField val contentLayout: ViewGroup = f(R.id.contentLayout)
    @JvmField val progressText: TextView = f(R.id.progressText)
    @JvmField val totalSizeText: TextView = f(R.id.totalSizeText)
    @JvmField val statusText: TextView = f(R.id.statusText)
    @JvmField val hintText: TextView = f(R.id.hintText)
    @JvmField val selectedSizeText: TextView = f(R.id.selectedSizeText)
    @JvmField val titleText: TextView = f(R.id.titleText)
    @JvmField val statusIcon: ImageView = f(R.id.statusIcon)
    @JvmField val cleanButton: View = f(R.id.cleanButton)
    @JvmField val cacheLabel: CheckBox = f(R.id.cacheLabel)
    @JvmField val residualLabel: CheckBox = f(R.id.residualLabel)
    @JvmField val thumbnailLabel: CheckBox = f(R.id.thumbnailLabel)
    @JvmField val apkLabel: CheckBox = f(R.id.apkLabel)
    @JvmField val logLabel: CheckBox = f(R.id.logLabel)
    @JvmField val tempLabel: CheckBox = f(R.id.tempLabel)
    @JvmField val cacheSizeText: TextView = f(R.id.cacheSizeText)
    @JvmField val residualSizeText: TextView = f(R.id.residualSizeText)
    @JvmField val thumbnailSizeText: TextView = f(R.id.thumbnailSizeText)
    @JvmField val apkSizeText: TextView = f(R.id.apkSizeText)
    @JvmField val logSizeText: TextView = f(R.id.logSizeText)
    @JvmField val tempSizeText: TextView = f(R.id.tempSizeText)
    @JvmField val cacheArrow: AppCompatImageView = f(R.id.cacheArrow)
    @JvmField val residualArrow: AppCompatImageView = f(R.id.residualArrow)
    @JvmField val thumbnailArrow: AppCompatImageView = f(R.id.thumbnailArrow)
    @JvmField val apkArrow: AppCompatImageView = f(R.id.apkArrow)
    @JvmField val logArrow: AppCompatImageView = f(R.id.logArrow)
    @JvmField val tempArrow: AppCompatImageView = f(R.id.tempArrow)
    @JvmField val cacheList: RecyclerView = f(R.id.cacheList)
    @JvmField val residualList: RecyclerView = f(R.id.residualList)
    @JvmField val thumbnailList: RecyclerView = f(R.id.thumbnailList)
    @JvmField val apkList: RecyclerView = f(R.id.apkList)
    @JvmField val logList: RecyclerView = f(R.id.logList)
    @JvmField val tempList: RecyclerView = f(R.id.tempList)

    /** Group order everywhere: cache, residual, thumbnail, apk, log, temp (the junk kinds). */
    val labels get() = arrayOf(cacheLabel, residualLabel, thumbnailLabel, apkLabel, logLabel, tempLabel)
    /**
     * Index i here names the same group as index i in labels, arrows and lists, so a loop can pair
     * a checkbox with its size text, arrow and list.
     */
    val sizeTexts get() = arrayOf(cacheSizeText, residualSizeText, thumbnailSizeText, apkSizeText, logSizeText, tempSizeText)
    val arrows get() = arrayOf(cacheArrow, residualArrow, thumbnailArrow, apkArrow, logArrow, tempArrow)
    /**
     * Each of these getters builds a fresh array on every read, so callers in tight loops should
     * read it once; writing into the array does not change the binding's fields.
     */
    val lists get() = arrayOf(cacheList, residualList, thumbnailList, apkList, logList, tempList)

    companion object {
        // Inflated without a parent; the caller attaches root.
        @JvmStatic fun inflate(inflater: LayoutInflater) = JunkCleanBinding(inflater.inflate(R.layout.junk_clean, null))
    }
}
