/*
 * Binds activity_junk_clean: a LottieAnimationView with a percent label, header texts, a
 * RecyclerView and a clean button. Every view is resolved eagerly through the private f helper.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityJunkCleanBinding(@JvmField val root: View) {
    /**
     * Each field's declared type supplies T, so no explicit type argument is needed. The !! turns
     * a missing id into an immediate NullPointerException.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val cleanInProcess: View = f(R.id.cleanInProcess)
    @JvmField val animationViewProgress: LottieAnimationView = f(R.id.animationViewProgress)
    @JvmField val tvPercent: TextView = f(R.id.tvPercent)
    @JvmField val llHeader: LinearLayout = f(R.id.llHeader)
    @JvmField val tvCreatedBy: TextView = f(R.id.tvCreatedBy)
    @JvmField val imgBackDuplicate: ImageView = f(R.id.imgBackDuplicate)
    @JvmField val progressBar: View = f(R.id.progressBar)
    @JvmField val tvSize: TextView = f(R.id.tvSize)
    @JvmField val tvTitle: TextView = f(R.id.tvTitle)
    @JvmField val recyclerviewJunk: RecyclerView = f(R.id.recyclerviewJunk)
    @JvmField val btnClean: View = f(R.id.btnClean)

    companion object {
        // Static for Java callers. The root is inflated without a parent.
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityJunkCleanBinding(inflater.inflate(R.layout.activity_junk_clean, null))
    }
}
