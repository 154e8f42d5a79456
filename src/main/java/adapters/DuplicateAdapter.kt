/*
 * Exposes e7's duplicate adapter under this package, passing every argument through.
 */
package adapters

import android.content.Context

class DuplicateAdapter(context: Context, night: Boolean, onChecked: (Boolean) -> Unit, onAllSelected: (Boolean) -> Unit) :
    e7.DuplicateAdapter(context, night, onChecked, onAllSelected)
