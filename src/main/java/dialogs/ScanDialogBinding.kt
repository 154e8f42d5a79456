/*
 * Inflates the scan dialog layout with no parent and finds four views by id; any missing id throws
 * a NullPointerException. The root must be a LinearLayout, or the cast in inflate fails.
 */
package dialogs

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

/** Binding of layout/scan_dialog: title, message, cancel and a positive (stop/confirm) button. */
open class ScanDialogBinding(@JvmField val rootView: LinearLayout) {
    @JvmField val titleView: TextView = rootView.findViewById(R.id.title)!!
    @JvmField val messageText: TextView = rootView.findViewById(R.id.message)!!
    /**
     * messageView, cancelButton, confirmButton, stopButton and stopLabel are second names for
     * views above. A change made through one name shows through the others.
     */
    @JvmField val messageView = messageText
    @JvmField val negativeButton: TextView = rootView.findViewById(R.id.cancel)!!
    @JvmField val cancelButton = negativeButton
    @JvmField val positiveButton: TextView = rootView.findViewById(R.id.positive)!!
    @JvmField val confirmButton = positiveButton
    @JvmField val stopButton = positiveButton
    @JvmField val stopLabel = positiveButton

    fun getRoot() = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ScanDialogBinding(inflater.inflate(R.layout.scan_dialog, null) as LinearLayout)
    }
}
