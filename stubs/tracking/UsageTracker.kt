package tracking

/** Usage tracking stand-in: handed out by the singleton component, records nothing. */
open class UsageTracker
