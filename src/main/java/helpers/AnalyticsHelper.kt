/*
 * Declares AnalyticsHelper with no state, members or behavior of its own.
 */
package helpers

class AnalyticsHelper
