/*
 * Activity base that returns itself as its own AppActivity and exposes banner loading under the
 * name showBannerAd.
 */
package compress

import android.view.ViewGroup

open class BaseActivity(caseId: Int) : base.AppActivity(caseId) {
    override fun getAppActivity(): base.AppActivity = this
    fun showBannerAd(enabled: Boolean, frame: ViewGroup, key: String, placement: String) = loadBannerAd(enabled, frame, key, placement)
}
