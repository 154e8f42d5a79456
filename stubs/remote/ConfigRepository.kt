package remote

/** Remote-config stand-in: every key answers the app's own default. */
class ConfigRepository {
    private val defaults = mapOf<String, Any>("splash_timeout" to 8L, "ads_enabled" to false)

    fun getBoolean(key: String) = defaults[key] as? Boolean ?: false
    fun getLong(key: String) = defaults[key] as? Long ?: 0L
    fun getString(key: String) = defaults[key]?.toString() ?: ""
}
