package x3

import androidx.recyclerview.widget.RecyclerView

interface u0_2 {
    fun l(observer: RecyclerView.AdapterDataObserver)
}
