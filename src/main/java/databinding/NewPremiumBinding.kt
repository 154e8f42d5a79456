/*
 * Binds activity_new_premium: title, saving, ads, price and tvPaisa texts, a premium button typed
 * TextView, and close and dollar ImageViews.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class NewPremiumBinding(@JvmField val root: View) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!
    @JvmField val tvSave: TextView = root.findViewById(R.id.tvSave)!!
    @JvmField val tvAdsAllow: TextView = root.findViewById(R.id.tvAdsAllow)!!
    @JvmField val tvPrice: TextView = root.findViewById(R.id.tvPrice)!!
    @JvmField val tvPaisa: TextView = root.findViewById(R.id.tvPaisa)!!
    /**
     * btnPremium is typed TextView, so the element with this id must be a TextView or a subclass,
     * such as a Button.
     */
    @JvmField val btnPremium: TextView = root.findViewById(R.id.btnPremium)!!
    @JvmField val ivClose: ImageView = root.findViewById(R.id.ivClose)!!
    @JvmField val ivDollar: ImageView = root.findViewById(R.id.ivDollar)!!

    companion object {
        /**
         * The root is not cast, so any root view type works here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NewPremiumBinding(inflater.inflate(R.layout.activity_new_premium, null))
    }
}
