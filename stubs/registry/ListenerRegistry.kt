// Stands in for Firebase Remote Config's realtime-update handler: with no server, no update ever arrives.
package registry

class ListenerRegistry {
    @JvmField val listeners: MutableSet<Any> = LinkedHashSet()
    fun update() {
    }
}
