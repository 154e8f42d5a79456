/*
 * View holder for the activity_premium layout: title, three feature lines, price and action texts,
 * the button card with its text and icon, header and background images, and two action views, each
 * found once by id from rootView. Construction throws if any of these ids is missing, so the
 * layout must keep every one.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.caltabex.photos.cleaner.files.remover.R

class PremiumBinding(@JvmField val rootView: View) {
    @JvmField val titleText: TextView = rootView.findViewById(R.id.titleText)!!
    @JvmField val featureOneText: TextView = rootView.findViewById(R.id.featureOneText)!!
    @JvmField val featureTwoText: TextView = rootView.findViewById(R.id.featureTwoText)!!
    @JvmField val featureThreeText: TextView = rootView.findViewById(R.id.featureThreeText)!!
    @JvmField val priceText: TextView = rootView.findViewById(R.id.priceText)!!
    @JvmField val actionText: TextView = rootView.findViewById(R.id.actionText)!!
    @JvmField val buttonText: TextView = rootView.findViewById(R.id.buttonText)!!
    @JvmField val buttonIcon: ImageView = rootView.findViewById(R.id.buttonIcon)!!
    @JvmField val headerIcon: ImageView = rootView.findViewById(R.id.headerIcon)!!
    @JvmField val backgroundImage: ImageView = rootView.findViewById(R.id.backgroundImage)!!
    @JvmField val buttonCard: CardView = rootView.findViewById(R.id.buttonCard)!!
    @JvmField val primaryAction: View = rootView.findViewById(R.id.primaryAction)!!
    @JvmField val secondaryAction: View = rootView.findViewById(R.id.secondaryAction)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PremiumBinding(inflater.inflate(R.layout.activity_premium, null))
    }
}
