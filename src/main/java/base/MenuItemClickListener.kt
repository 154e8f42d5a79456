package base

import android.app.Activity
import android.view.MenuItem
import android.widget.PopupMenu
import com.google.android.ump.UserMessagingPlatform

class MenuItemClickListener(private val a: Activity, private val b: Activity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        UserMessagingPlatform.showPrivacyOptionsForm(a) { b.invalidateOptionsMenu() }
        return true
    }
}
