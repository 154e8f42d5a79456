package n3

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class t_2<T, VH : RecyclerView.ViewHolder>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diff), x3.u0_2 {
    fun m(): List<T> = currentList

    override fun l(observer: RecyclerView.AdapterDataObserver) = registerAdapterDataObserver(observer)
}
