/*
 * Routes clicks to the device info screen's back handling.
 */
package listeners

import android.view.View
import com.caltabex.cleaner.activities.DeviceInfoActivity

class ScreenClickListener(n: Int, private val activity: DeviceInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.handleBackPress()
}
