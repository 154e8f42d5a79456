package strings

object StringTools {
    @JvmStatic fun trim(s: String): CharSequence = s.trim()
}
