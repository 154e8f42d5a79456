package ze

object TextNormalizer {
    @JvmStatic
    fun normalize(s: String) = s.trim()
}
