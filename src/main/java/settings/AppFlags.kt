package settings

/**
 * Global switch for in-app updates, true until changed.
 */
object AppFlags {
    @JvmField
    var inAppUpdateEnabled = true
}
