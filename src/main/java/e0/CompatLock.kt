package e0

object CompatLock {
    @JvmField val lock = Any()
}
