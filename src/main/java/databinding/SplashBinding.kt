/*
 * Holds the splash screen's title and Lottie animation views, found by id when the binding is
 * built. inflate uses no parent view, and any missing id throws a NullPointerException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.photos.cleaner.files.remover.R

class SplashBinding(@JvmField val rootView: View) {
    @JvmField val titleText: TextView = rootView.findViewById(R.id.titleText)!!
    @JvmField val animationView: LottieAnimationView = rootView.findViewById(R.id.animationView)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SplashBinding(inflater.inflate(R.layout.splash, null))
    }
}
