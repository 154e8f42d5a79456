// Stands in for the Play Billing manager and client the version-A screens are injected with: nothing is ever bought.
package h7

import billing.ProductsPurchaseHelper

open class BillingManager : ProductsPurchaseHelper()

class BillingClientWrapper : ProductsPurchaseHelper()
