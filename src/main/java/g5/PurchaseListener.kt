/*
 * Sets AppConfig.isPurchased from each purchase report: true when any purchase is listed, false
 * when none.
 */
package g5

import billing.ProductsPurchaseHelper
import com.caltabex.cleaner.ui.activities.home.MainActivity
import y7.AppConfig

class PurchaseListener(activity: MainActivity?) : ProductsPurchaseHelper.Listener {
    constructor(activity: MainActivity, n: Int) : this(activity)

    override fun onPurchases(purchases: List<String>) {
        AppConfig.isPurchased = purchases.isNotEmpty()
    }
}
