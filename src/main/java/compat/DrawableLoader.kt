package compat

import android.content.Context
import androidx.core.content.ContextCompat

object DrawableLoader {
    @JvmStatic fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
