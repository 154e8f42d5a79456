package common

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

open class BaseActivity(caseId: Int) : base.AppContext(caseId) {
    private val network by lazy { base.NetworkHelper(this) }

    fun networkHelper() = network
    @Suppress("UNCHECKED_CAST")
    fun o(callback: ActivityResultCallback<*>, contract: ActivityResultContract<*, *>) =
        register(callback, contract as ActivityResultContract<Any?, *>)
}
