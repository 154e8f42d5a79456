package t6

import android.app.Activity
import android.widget.Toast

/**
 * Shows short toast messages.
 */
object Dialogs {
    @JvmStatic fun showMessage(activity: Activity, message: String) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
