/*
 * Bottom sheet dialog that opens fully expanded when expandFully is true at onStart.
 */
package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitSheetDialog(context: Context) : BottomSheetDialog(context) {
    var expandFully = false

    override fun onStart() {
        super.onStart()
        // Checked on every start, so the flag must be set before the dialog is shown.
        if (expandFully) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
