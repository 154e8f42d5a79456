/*
 * Activity base that adds one lazily created network helper to base.AppContext.
 */
package common

open class BaseActivity(caseId: Int) : base.AppContext(caseId) {
    private val network by lazy { base.NetworkHelper(this) }

    fun networkHelper() = network
}
