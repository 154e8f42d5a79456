/*
 * Holds views of the exit dialog for reuse.
 */
package sheets

import android.widget.LinearLayout
import android.widget.TextView

/**
 * Only root, adFrame and tvTime are kept, as public Java fields.
 */
class ExitDialogHolder(@JvmField val root: LinearLayout, @JvmField val adFrame: LinearLayout, r: LinearLayout, @JvmField val tvTime: TextView, n: Int)
