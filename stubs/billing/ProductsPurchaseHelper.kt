// Stands in for the Play Billing library behind the app's purchase helper: nothing is ever bought.
package billing

import android.app.Activity

open class ProductsPurchaseHelper {
    fun interface Listener {
        fun onPurchases(purchases: List<String>)
    }

    var purchaseListener: Listener? = null
    var historyListener: Listener? = null
    var restoreListener: Listener? = null
    var productsListener: Listener? = null
    var clear: Listener? = null
    var update: Listener? = null
    var isReady = false
    val isConnected get() = isReady

    fun startConnection() {
        isReady = true
        queryPurchases()
    }

    fun queryPurchases() {
        val owned = ArrayList(purchases)
        listOf(purchaseListener, historyListener, restoreListener, productsListener, clear, update)
            .forEach { it?.onPurchases(owned) }
    }

    fun queryProducts() = queryPurchases()

    /**
     * No billing screen opens, unlike Play Billing's launchBillingFlow; each set listener just
     * gets a copy of purchases.
     */
    fun launchPurchase(activity: Activity) = queryPurchases()

    companion object {
        @JvmField
        val purchases = ArrayList<String>()
    }
}

class BillingManager : h7.BillingManager()
