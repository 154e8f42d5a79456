/*
 * Subclass of compress.LiveDataObserver that adds nothing, forwarding both constructor arguments.
 */
package observers

class LiveDataObserver(n: Int, fn: Any) : compress.LiveDataObserver(n, fn)
