package text

object TextNormalizer {
    @JvmStatic fun trim(s: CharSequence): CharSequence = s.trim()
    @JvmStatic fun contains(s: CharSequence, part: CharSequence) = s.contains(part)
    @JvmStatic fun checkSplitLimit(limit: Int) = require(limit >= 0) { "Limit must be non-negative, but was $limit" }
}
