package u6

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

open class BaseActivity(caseId: Int) : t6.AppContext(caseId) {
    @Suppress("UNCHECKED_CAST")
    fun o(callback: ActivityResultCallback<*>, contract: ActivityResultContract<*, *>) =
        e.ActivityResultLauncher(register(callback, contract as ActivityResultContract<Any?, *>))
}
