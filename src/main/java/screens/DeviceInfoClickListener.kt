/*
 * Tab click handler for device info: it shows this tab's items and restyles both tabs so only the
 * chosen one is highlighted and underlined.
 */
package screens

import android.graphics.Color
import android.view.View
import adapters.DeviceInfoAdapter
import com.caltabex.cleaner.activities.DeviceInfoActivity
import databinding.DeviceInfoBinding

class DeviceInfoClickListener(
    private val activity: DeviceInfoActivity,
    private val binding: DeviceInfoBinding,
    private val adapter: DeviceInfoAdapter,
    private val items: List<InfoItem>,
    private val tab: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.submitList(items)
        // The highlight is white in the dark theme and a fixed accent color otherwise; a tab value
        // other than 0 or 1 leaves both tabs muted and both underlines hidden.
        val on = if (activity.settings.isDarkTheme()) Color.WHITE else Color.parseColor("#407BFF")
        val off = Color.parseColor("#ADADAD")
        binding.hardwareTab.setTextColor(if (tab == 0) on else off)
        binding.softwareTab.setTextColor(if (tab == 1) on else off)
        binding.hardwareUnderline.visibility = if (tab == 0) View.VISIBLE else View.INVISIBLE
        binding.softwareUnderline.visibility = if (tab == 1) View.VISIBLE else View.INVISIBLE
    }
}
