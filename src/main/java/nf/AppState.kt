/*
 * Holds one process-wide exiting flag, exposed to Java as a static field.
 */
package nf

object AppState {
    @JvmField var exiting = false
}
