/*
 * Subclass of UsageTracker with no members of its own.
 */
package tracking

class UsageCounter : UsageTracker()
