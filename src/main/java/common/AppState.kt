package common

import kotlin.math.roundToInt

object AppState {
    @JvmStatic
    fun roundToInt(value: Float) = value.roundToInt()

    @JvmStatic
    fun listOf(value: String) = kotlin.collections.listOf(value)

    @JvmStatic
    fun formatLine(line: String) = line + "\n"
}
