/*
 * Base activity that keeps native-ad settings as plain mutable fields for subclasses and screens
 * to set, and wraps activity-result registration.
 */
package navigation

import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class BaseNavActivity(caseId: Int) : base.AppContext(caseId) {
    var injected = false
    var nativeAdId: String? = null
    var isSmallNative = false
    var nativeContainer: LinearLayout? = null
    var showNativeLoading = false

    /** No native ad fills: the container is hidden. */
    fun loadNativeAd() {
        nativeContainer?.visibility = View.GONE
    }
    /**
     * Hands the callback and a String-input contract to register and returns the launcher, which
     * callers then launch with a String.
     */
    fun registerLauncher(callback: ActivityResultCallback<*>, contract: ActivityResultContract<String, *>): ActivityResultLauncher<String> =
        register(callback, contract)
}
