package e0

import android.content.Context

object h_2 {
    @JvmField
    val a = CompatLock.lock

    @JvmStatic
    fun a(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}
