/*
 * Calls the owner's inject() on every context-available event.
 */
package callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import t6.AppContext

class InjectListener(private val owner: AppContext, n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = owner.inject()
}
