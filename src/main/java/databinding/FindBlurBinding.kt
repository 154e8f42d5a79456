/*
 * Binds activity_find_blur_photo: two LottieAnimationViews with a progress text, image and pager
 * containers, a controls row with back button and title, a photo RecyclerView, and check,
 * select-all, next and deselect-all buttons.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.photos.cleaner.files.remover.R

class FindBlurBinding(@JvmField val root: View) {
    /**
     * T comes from each field's declared type. The !! makes a missing id fail during construction
     * rather than on first use.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val btnCheck: View = f(R.id.btnCheck)
    @JvmField val loadingUi: LottieAnimationView = f(R.id.loadingUi)
    @JvmField val loadingProgress: LottieAnimationView = f(R.id.loadingProgress)
    @JvmField val tvProgress: TextView = f(R.id.tvProgress)
    @JvmField val imageLayout: ViewGroup = f(R.id.imageLayout)
    @JvmField val viewPagerRoot: ViewGroup = f(R.id.viewPagerRoot)
    @JvmField val llControls: LinearLayout = f(R.id.llControls)
    @JvmField val btnBack: ImageView = f(R.id.btnBack)
    @JvmField val tvTitle: TextView = f(R.id.tvTitle)
    @JvmField val rvPhotos: RecyclerView = f(R.id.rvPhotos)
    @JvmField val btnSelectAll: View = f(R.id.btnSelectAll)
    @JvmField val btnNext: View = f(R.id.btnNext)
    @JvmField val btnDeselectAll: View = f(R.id.btnDeselectAll)

    companion object {
        // Inflates activity_find_blur_photo, a layout name that differs from this class name.
        @JvmStatic fun inflate(inflater: LayoutInflater) = FindBlurBinding(inflater.inflate(R.layout.activity_find_blur_photo, null))
    }
}
