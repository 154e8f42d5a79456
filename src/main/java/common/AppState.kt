package common

object AppState {
    @JvmStatic
    fun formatLine(line: String) = line + "\n"
}
