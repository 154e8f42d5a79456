package e0

import android.content.Context

object c_2 {
    @JvmStatic
    fun b(context: Context, id: Int) = CompatDrawables.getDrawable(context, id)
}
