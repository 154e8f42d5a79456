/*
 * Adds submitItems, which takes an untyped list, to RecyclerView adapters.
 */
package lists

import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun submitItems(list: ArrayList<*>)
}
