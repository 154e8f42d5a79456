package compress

import androidx.lifecycle.Observer

/** Hands each LiveData value to the given function. */
open class LiveDataObserver(private val n: Int, private val fn: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (fn as (Any?) -> Any?)(value)
    }
}
