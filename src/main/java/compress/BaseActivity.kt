package compress

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import launchers.ResultLauncher

open class BaseActivity(caseId: Int) : base.AppActivity(caseId) {
    override fun getAppActivity(): base.AppActivity = this
    fun showBannerAd(enabled: Boolean, frame: ViewGroup, key: String, placement: String) = loadBannerAd(enabled, frame, key, placement)
    fun registerForResult(callback: ActivityResultCallback<*>, contract: ActivityResultContract<Intent, *>) =
        ResultLauncher(register(callback, contract))
}
