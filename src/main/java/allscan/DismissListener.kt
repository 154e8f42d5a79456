package allscan

import android.view.View

/** Swallows clicks on the scan overlay. */
class DismissListener(@Suppress("UNUSED_PARAMETER") case: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
