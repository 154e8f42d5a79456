/*
 * Starts billing with a PurchaseListener that stores in AppConfig whether any purchase exists.
 */
package m9

import androidx.lifecycle.ViewModel
import billing.ProductsPurchaseHelper
import g5.PurchaseListener

class SubscriptionViewModel : ViewModel() {
    fun loadSubscriptionStatus() = ProductsPurchaseHelper().apply { update = PurchaseListener(null) }.startConnection()
}
