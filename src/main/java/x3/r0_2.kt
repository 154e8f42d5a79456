package x3

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class r0_2 : PagerSnapHelper() {
    fun a(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
