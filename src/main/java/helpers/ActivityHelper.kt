/*
 * Declares ActivityHelper with no state, members or behavior of its own.
 */
package helpers

class ActivityHelper
