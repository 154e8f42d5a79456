/*
 * Builds a read-only screen of device facts. onCreate themes the header for dark or light mode,
 * then gathers ten values from Build, the display metrics, a reflective battery lookup, sysfs CPU
 * files, MemoryInfo and the secure settings. It hands them to a two-column grid adapter as one
 * list. Every value is read once, synchronously, inside onCreate and is never refreshed. Failed
 * battery and CPU-frequency reads fall back to -1, so their rows still appear. Back navigation
 * logs an analytics event and then finishes the activity.
 */
package com.caltabex.cleaner.ui.activities

import adapters.DeviceInfoAdapter
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.ContextAvailableCallback
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.DeviceInfoBinding
import factories.BindingFactory
import insets.InsetsListener
import legacy.LegacyBaseActivity
import listeners.ClickListener
import screens.DeviceInfoItem
import utils.MemoryInfo
import utils.MemoryType
import java.io.BufferedReader
import java.io.FileReader
import java.io.InputStreamReader

class DeviceInfoActivity : LegacyBaseActivity(2) {

    /**
     * Runs during construction, so the listener is registered before onCreate dispatches context
     * availability; the base injected flag is reset first.
     */
    init {
        injected = false
        addOnContextAvailableListener(ContextAvailableCallback(this, 14))
    }

    /**
     * The binding is built on the first .value read, which here happens only after super.onCreate;
     * later reads return the same instance.
     */
    val bindingLazy = lazy(BindingFactory(this, 2))

    override fun handleBackPress() {
        try {
            val event = "mian_device_info_backpress".trim()
            if (event.length > 0) {
                FirebaseAnalytics.getInstance(this).a(Bundle(), event)
            }
        } catch (e: Exception) {
            // Analytics failures must not block leaving the screen
        }
        // Sits outside the try, so it runs whether logging succeeded or threw.
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // The screen view is recorded before super.onCreate and before any layout exists.
        logScreenView("deviceInfo", "DeviceInfoActivity")
        super.onCreate(bundle)
        val root = (bindingLazy.value as DeviceInfoBinding).root
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))
        val binding = bindingLazy.value as DeviceInfoBinding
        val header = binding.header
        val recyclerView = binding.recyclerView
        val rootView = binding.root
        val backButton = binding.backButton
        backButton.setOnClickListener(ClickListener(this, 11))
        val titleText = binding.titleText
        titleText.text = getString(R.string.device_info)
        // Only the dark branch sets the title to white; both branches give the root and header the
        // same screen colour.
        if (getAppPreferences().isDarkMode()) {
            titleText.setTextColor(Color.WHITE)
            rootView.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.dark_color_bg_screen))
            header.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.dark_color_bg_screen))
            backButton.setColorFilter(Color.WHITE)
        } else {
            rootView.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.light_color_bg_screen))
            header.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.light_color_bg_screen))
            backButton.setColorFilter(ContextCompat.getColor(this, R.color.black_txt))
            titleText.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
        }
        // Two columns, so the ten items fill five rows.
        recyclerView.layoutManager = GridLayoutManager(getActivityContext(), 2)
        val deviceInfoAdapter = DeviceInfoAdapter(getAppPreferences())
        recyclerView.adapter = deviceInfoAdapter
        val displayMetrics = DisplayMetrics()
        // Read from the default display for the resolution row; for example, 1080 by 2400 becomes
        // "1080x2400".
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // The battery capacity is only exposed through the hidden PowerProfile class
        var batteryCapacity: Double
        // Any failure falls to the catch and yields -1.0: a missing class, a missing constructor
        // or method, or a result that is not a Double.
        try {
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(this)
            val capacity = powerProfileClass.getMethod("getBatteryCapacity").invoke(powerProfile)
            batteryCapacity = capacity as Double
        } catch (e: Exception) {
            e.printStackTrace()
            batteryCapacity = -1.0
        }
        // Truncates toward zero: 4000.0 becomes 4000, and the fallback -1.0 becomes -1, shown as
        // "-1 mah".
        val batteryMah = batteryCapacity.toInt()
        binding.manufacturerText.text = Build.MANUFACTURER.toString()
        val items = ArrayList<DeviceInfoItem>()
        val deviceModelTitle = getString(R.string.device_model)
        items.add(DeviceInfoItem(0, R.drawable.icon_device_model, deviceModelTitle, Build.MODEL))
        val cpuTitle = getString(R.string.cpu)
        val hardware = Build.HARDWARE
        // "present" holds the range of CPU indexes, e.g. "0-7"
        val process = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/present")
        // Only the first line of the command's output is read, and the process is destroyed right
        // after.
        val presentCpus = BufferedReader(InputStreamReader(process.inputStream)).readLine()!!
        process.destroy()
        // Splitting "0-7" on "-" gives ["0", "7"].
        val intervals = Regex("-").split(presentCpus).toTypedArray()
        var coreCount = 0
        try {
            // With two parts the count is the upper index plus one, so "0-7" gives 8; a single
            // value such as "0" gives 1; a non-numeric upper part leaves 0.
            coreCount = if (intervals.size == 2) Integer.parseInt(intervals[1]) + 1 else 1
        } catch (e: Exception) {
        }
        val cores = coreCount.toString()
        val coresLabel = getString(R.string.cores)
        // Stays -1 if the file cannot be read or parsed, and shows as "-1Mhz".
        var maxFrequencyMhz = -1
        try {
            val fileReader = FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
            val bufferedReader = BufferedReader(fileReader)
            val maxFrequency = bufferedReader.readLine()
            bufferedReader.close()
            // The value is given in kHz
            maxFrequencyMhz = Integer.parseInt(maxFrequency) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, "qcom", 8 cores and 2841 give "qcom 8" plus the cores label, then
        // ",2841Mhz", with no space between the count and the label.
        val cpuInfo = "$hardware $cores$coresLabel,${maxFrequencyMhz}Mhz"
        items.add(DeviceInfoItem(1, R.drawable.icon_cpu, cpuTitle, cpuInfo))
        val ramTitle = getString(R.string.ram)
        // The returned size is used unchanged as the row's value text; ROM is read the same way
        // below.
        val ramSize = MemoryInfo.getMemorySize(MemoryType.RAM_MEM, false)
        items.add(DeviceInfoItem(2, R.drawable.icon_ram, ramTitle, ramSize))
        val romTitle = getString(R.string.rom)
        val romSize = MemoryInfo.getMemorySize(MemoryType.ROM_MEM, false)
        items.add(DeviceInfoItem(3, R.drawable.icon_rom, romTitle, romSize))
        val hardwareTitle = getString(R.string.hardware)
        items.add(DeviceInfoItem(4, R.drawable.icon_hardware, hardwareTitle, Build.HARDWARE))
        val sdkTitle = getString(R.string.sdk)
        val sdk = Build.VERSION.SDK_INT.toString()
        items.add(DeviceInfoItem(5, R.drawable.icon_sdk, sdkTitle, sdk))
        // A trailing space is appended to this title, as it is for resolution.
        val batteryTitle = getString(R.string.battery) + " "
        val battery = "$batteryMah mah"
        items.add(DeviceInfoItem(6, R.drawable.icon_battry, batteryTitle, battery))
        val resolutionTitle = getString(R.string.resolution) + " "
        val resolution = "${widthPixels}x$heightPixels"
        items.add(DeviceInfoItem(7, R.drawable.icon_resolution, resolutionTitle, resolution))
        val deviceIdTitle = getString(R.string.device_id)
        // Reads the "android_id" entry from the secure settings through this activity's content
        // resolver.
        val deviceId = Settings.Secure.getString(contentResolver, "android_id")
        items.add(DeviceInfoItem(8, R.drawable.icon_device_id, deviceIdTitle, deviceId))
        val androidVersionTitle = getString(R.string.android_version)
        items.add(DeviceInfoItem(9, R.drawable.icon_android, androidVersionTitle, Build.VERSION.RELEASE))
        // All ten items, ids 0 to 9 in display order, go to the adapter in one submission.
        deviceInfoAdapter.submitList(items)
    }
}
