/*
 * Handles the premium screen's buttons.
 */
package t6

import android.view.View
import billing.ProductsPurchaseHelper
import com.caltabex.cleaner.activities.PremiumActivity
import com.caltabex.photos.cleaner.files.remover.R

class PremiumClickListener(private val a: PremiumActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any n other than 1 closes the screen.
        if (n != 1) return a.finish()
        val helper = a.productsPurchaseHelper
        // Set before the purchase starts, so the result reaches it. An empty result shows a
        // message and keeps the screen open; anything else closes it.
        helper.purchaseListener = ProductsPurchaseHelper.Listener {
            if (it.isEmpty()) Dialogs.showMessage(a, a.getString(R.string.purchase_unavailable)) else a.finish()
        }
        helper.launchPurchase(a)
    }
}
