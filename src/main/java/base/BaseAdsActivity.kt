/*
 * Activity base with a private ads manager, returned by analytics(), and a shortcut that opens the
 * privacy policy screen.
 */
package base

import android.content.Intent
import com.caltabex.cleaner.activities.PrivacyPolicyActivity

open class BaseAdsActivity : AppContext() {
    private val ads = AdsManager()

    open fun setupViews() {}
    fun analytics() = ads
    fun openPrivacyPolicy() = startActivity(Intent(this, PrivacyPolicyActivity::class.java))
}
