package screens

import android.app.Activity
import base.MenuItemClickListener

class PopupMenuClickListener(a: Activity, b: Activity) : android.widget.PopupMenu.OnMenuItemClickListener by MenuItemClickListener(a, b)
