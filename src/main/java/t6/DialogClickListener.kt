package t6

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog on click.
 */
class DialogClickListener(private val dialog: Dialog, c: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
