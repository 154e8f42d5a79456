/*
 * Binds device_info: memory, storage and battery rows (each with a title, info text, percent text
 * and ProgressBar), hardware and software tabs with underlines, an info RecyclerView and a
 * manufacturer text. A views.ToolbarBinding wraps the header subtree, and several fields reuse it
 * or other fields under second names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import views.ToolbarBinding

class DeviceInfoBinding(@JvmField val root: LinearLayout) {
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val header = ToolbarBinding(f(R.id.header))
    @JvmField val memoryTitle: TextView = f(R.id.memory_title)
    @JvmField val storageTitle: TextView = f(R.id.storage_title)
    @JvmField val batteryTitle: TextView = f(R.id.battery_title)
    @JvmField val memoryInfo: TextView = f(R.id.memory_info)
    @JvmField val storageInfo: TextView = f(R.id.storage_info)
    @JvmField val batteryInfo: TextView = f(R.id.battery_info)
    @JvmField val memoryPercent: TextView = f(R.id.memory_percent)
    @JvmField val storagePercent: TextView = f(R.id.storage_percent)
    @JvmField val batteryPercent: TextView = f(R.id.battery_percent)
    @JvmField val memoryProgress: ProgressBar = f(R.id.memory_progress)
    @JvmField val storageProgress: ProgressBar = f(R.id.storage_progress)
    @JvmField val batteryProgress: ProgressBar = f(R.id.battery_progress)
    @JvmField val hardwareTab: TextView = f(R.id.hardware_tab)
    @JvmField val softwareTab: TextView = f(R.id.software_tab)
    @JvmField val hardwareUnderline: View = f(R.id.hardware_underline)
    @JvmField val softwareUnderline: View = f(R.id.software_underline)
    @JvmField val infoList: RecyclerView = f(R.id.info_list)
    /**
     * Same RecyclerView object as infoList. It must stay below infoList because property
     * initializers run in declaration order.
     */
    @JvmField val recyclerView = infoList
    /**
     * These casts read header's members and throw ClassCastException unless they are an ImageView
     * and a TextView. header must be assigned above them.
     */
    @JvmField val backButton = header.backButton as ImageView
    @JvmField val titleText = header.title as TextView
    @JvmField val manufacturerText: TextView = f(R.id.manufacturer_text)

    companion object {
        // @JvmOverloads gives Java both inflate(inflater) and inflate(inflater, bars). When bars
        // is true, the bars view must exist and is made VISIBLE. When false, its visibility stays
        // as the layout sets it.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, bars: Boolean = false) = DeviceInfoBinding(inflater.inflate(R.layout.device_info, null) as LinearLayout)
            .apply { if (bars) root.findViewById<View>(R.id.bars)!!.visibility = View.VISIBLE }
    }
}
