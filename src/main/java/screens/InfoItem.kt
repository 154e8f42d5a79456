/*
 * Plain title, value and icon holders used for info rows.
 */
package screens

open class InfoItem @JvmOverloads constructor(@JvmField val title: String, @JvmField val value: String?, @JvmField val icon: Int = 0)

class DeviceInfoItem(index: Int, icon: Int, title: String, value: String?) : InfoItem(title, value, icon)
