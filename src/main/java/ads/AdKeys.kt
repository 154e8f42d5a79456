/*
 * Full-screen ad key and its switch, which is off by default.
 */
package ads

object AdKeys {
    const val fullScreenAdId = "fs_file_manager"
    var fullScreenAdEnabled = false
}
