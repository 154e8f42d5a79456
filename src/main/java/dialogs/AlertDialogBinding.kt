/*
 * Finds the message, action and cancel views of the alert dialog layout by id, typed only as View.
 * The layout is inflated with no parent, and any missing id throws a NullPointerException.
 */
package dialogs

import android.view.LayoutInflater
import android.view.View
import com.caltabex.photos.cleaner.files.remover.R

class AlertDialogBinding(@JvmField val rootLayout: View) {
    @JvmField val messageText: View = rootLayout.findViewById(R.id.messageText)!!
    @JvmField val actionButton: View = rootLayout.findViewById(R.id.actionButton)!!
    @JvmField val cancelButton: View = rootLayout.findViewById(R.id.cancelButton)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AlertDialogBinding(inflater.inflate(R.layout.alert_dialog, null))
    }
}
