package w6

import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import o7.DuplicateFinderBinding

/** Swallows clicks on the loading overlay. */
class DismissListener(@Suppress("UNUSED_PARAMETER") case: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}

/** Hides the fab once its closing animation ends. */
class FabAnimationListener(@Suppress("UNUSED_PARAMETER") case: Int, private val binding: DuplicateFinderBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) {
        binding.fab.visibility = View.GONE
    }
}

/** Case 1: any item checked shows or hides the fab; case 2: all copies checked sets the menu icon. */
class AdapterCallback(private val activity: DuplicateFinderActivity, private val case: Int) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) = if (case == 1) activity.animateFab(on) else activity.updateSelectIcon(on)
}

/** Headers span both grid columns. */
class ScrollListener(@Suppress("UNUSED_PARAMETER") case: Int, private val activity: DuplicateFinderActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = if (activity.adapter!!.isHeader(position)) 2 else 1
}
