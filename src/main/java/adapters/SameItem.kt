package adapters

import androidx.recyclerview.widget.DiffUtil

/** Items are the same object or not; contents always rebind, since rows change in place. */
class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = false
}
