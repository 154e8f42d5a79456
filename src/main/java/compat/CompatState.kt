package compat

object CompatState {
    @JvmField val lock = Any()
}
