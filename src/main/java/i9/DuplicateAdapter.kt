/*
 * Builds the base duplicate adapter with no-op callbacks, dark only when an AppContext's theme
 * helper says so; done runs right after submitList.
 */
package i9

import android.content.Context
import javax.inject.Inject
import n8.DuplicateGroup

class DuplicateAdapter @Inject constructor(context: Context) :
    e7.DuplicateAdapter(context, (context as? base.AppContext)?.themeHelper?.isDarkTheme() == true, {}, {}) {
    fun isFooter(position: Int) = false

    fun submit(list: List<DuplicateGroup>, done: () -> Unit) {
        submitList(list)
        done()
    }
}
