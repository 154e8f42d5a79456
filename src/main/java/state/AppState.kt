/*
 * Process-wide compression flag and a float rounding helper.
 */
package state

import kotlin.math.roundToInt

object AppState {
    @JvmField var compressionRunning = false
    /**
     * Rounds to the nearest Int, so 2.5f gives 3; NaN throws IllegalArgumentException.
     */
    @JvmStatic fun roundToInt(value: Float) = value.roundToInt()
}
