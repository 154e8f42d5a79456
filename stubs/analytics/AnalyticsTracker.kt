package analytics

/** Analytics stand-in: events are accepted and kept nowhere. */
open class AnalyticsTracker {
    companion object {
        @JvmStatic fun logScreen(name: String, cls: String) {}
    }
}
