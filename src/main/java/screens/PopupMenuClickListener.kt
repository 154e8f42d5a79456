/*
 * Passes every popup-menu click straight to MenuItemClickListener through Kotlin delegation.
 */
package screens

import android.app.Activity
import base.MenuItemClickListener

class PopupMenuClickListener(activity: Activity, owner: Activity) : android.widget.PopupMenu.OnMenuItemClickListener by MenuItemClickListener(activity, owner)
