/*
 * Holds one process-wide flag for whether an ad is showing.
 */
package oc

object AdState {
    var isAdShown = false
}
