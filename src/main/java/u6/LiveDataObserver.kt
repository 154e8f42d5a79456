/*
 * Adapts a Kotlin lambda to a LiveData Observer, giving each new value to the callback.
 */
package u6

import androidx.lifecycle.Observer

class LiveDataObserver(n: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback(value)
}
