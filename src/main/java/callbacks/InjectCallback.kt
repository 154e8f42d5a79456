package callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/** Injection hook of the ui Splashy (23), Success (24) and Tutorial (25) screens. */
class InjectCallback(private val owner: base.AppContext, private val n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = owner.injectDependencies()
}
