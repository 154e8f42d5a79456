/*
 * Sets the label's text and stops and hides the optional Lottie animation, leaving it alone when
 * null.
 */
package base

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class UpdateViewsTask(private val lottie: LottieAnimationView?, private val text: TextView, private val value: String, case: Int) : Runnable {
    override fun run() {
        text.text = value
        lottie?.cancelAnimation()
        lottie?.visibility = View.GONE
    }
}
