/*
 * Base activity whose setupWindow keeps content out from under the system bars.
 */
package screens

import androidx.core.view.WindowCompat

open class BaseActivity(caseId: Int) : base.AppContext(caseId) {
    fun setupWindow() = WindowCompat.setDecorFitsSystemWindows(window, true)
}
