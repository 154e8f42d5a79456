/*
 * Observer that passes every changed value straight to the given function.
 */
package observers

import androidx.lifecycle.Observer

class LambdaObserver(n: Int, private val fn: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = fn(value)
}
