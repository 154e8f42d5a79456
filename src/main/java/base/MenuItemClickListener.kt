/*
 * For any menu item, shows the UMP privacy options form and refreshes the owner's options menu
 * when the form is dismissed. The click always counts as handled.
 */
package base

import android.app.Activity
import android.view.MenuItem
import android.widget.PopupMenu
import com.google.android.ump.UserMessagingPlatform

class MenuItemClickListener(private val activity: Activity, private val owner: Activity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { owner.invalidateOptionsMenu() }
        return true
    }
}
