package text

object StringUtils {
    @JvmStatic fun concat(a: String, b: String, c: String) = a + b + c
}
