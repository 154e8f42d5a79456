/*
 * Inflates scan_dialog without a parent into dialogs.ScanDialogBinding; the layout root must be a
 * LinearLayout or the cast throws.
 */
package p

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltabex.photos.cleaner.files.remover.R

class ScanDialogBinding(root: LinearLayout) : dialogs.ScanDialogBinding(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ScanDialogBinding(inflater.inflate(R.layout.scan_dialog, null) as LinearLayout)
    }
}
