/*
 * Hides the system bars on every controller visibility change, whether the controls appeared or
 * disappeared.
 */
package listeners

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.ui.PlayerView

open class HideSystemBarsListener(private val activity: Activity) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)!!.hide(WindowInsetsCompat.Type.systemBars())
}
