/*
 * View holder for the permission layout, holding its title, description, image and settings
 * button, each found once by id.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class PermissionBinding(@JvmField val root: View) {
    /**
     * Same view as root, kept under a second name for callers.
     */
    @JvmField val rootLayout: View = root
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)!!
    @JvmField val descriptionText: TextView = root.findViewById(R.id.descriptionText)!!
    @JvmField val permissionImage: ImageView = root.findViewById(R.id.permissionImage)!!
    @JvmField val settingsButton: TextView = root.findViewById(R.id.settingsButton)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PermissionBinding(inflater.inflate(R.layout.permission, null))
    }
}
