package h

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import t6.AppContext

class l_2(private val a: AppContext, n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = a.inject()
}
