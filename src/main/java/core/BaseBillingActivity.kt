/*
 * Billing screen base that adds nothing to core.BaseActivity and takes its default case id of -1.
 */
package core

open class BaseBillingActivity : BaseActivity()
