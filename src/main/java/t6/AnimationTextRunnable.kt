/*
 * Stops and hides an optional Lottie animation, then shows the given text.
 */
package t6

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class AnimationTextRunnable(private val lottie: LottieAnimationView?, private val text: TextView, private val value: String, n: Int) : Runnable {
    override fun run() {
        // The animation may be null; then only the text is set.
        lottie?.cancelAnimation()
        lottie?.visibility = View.GONE
        text.text = value
    }
}
