/*
 * Activity base that adds a lazily built network helper and an ads manager.
 */
package b9

open class BaseActivity @JvmOverloads constructor(caseId: Int = -1) : base.AppContext(caseId) {
    val networkHelper by lazy { base.NetworkHelper(this) }
    val nativeAdsManager = base.AdsManager()
}
