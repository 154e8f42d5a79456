/*
 * Purchase listener that sets premium when the purchase list has any entry and clears it when the
 * list is empty.
 */
package navigation

import base.AppContext
import billing.ProductsPurchaseHelper

class PurchaseListener(private val activity: AppContext) : ProductsPurchaseHelper.Listener {
    override fun onPurchases(purchases: List<String>) {
        activity.prefs().setPremium(purchases.isNotEmpty())
    }
}
