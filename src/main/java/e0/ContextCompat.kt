package e0

import android.content.Context

object ContextCompat {
    @JvmStatic fun checkSelfPermission(context: Context, permission: String) = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
    @JvmStatic fun getDrawable(context: Context, id: Int) = androidx.core.content.ContextCompat.getDrawable(context, id)
}
