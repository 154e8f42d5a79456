package callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/** Injection hook of the ui DeviceInfo (14), EmptyFolder (15) and Feedback (16) screens. */
class ContextAvailableCallback(private val owner: base.AppContext, private val n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = owner.injectDependencies()
}
