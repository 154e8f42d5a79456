package listeners

import android.view.View

/** Back buttons of the ui DeviceInfo (11) and Feedback (12) screens. */
class ClickListener(private val owner: base.AppContext, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) = owner.handleBackPress()
}
