package e0

import android.content.Context
import androidx.core.content.ContextCompat

object CompatDrawables {
    @JvmStatic
    fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
