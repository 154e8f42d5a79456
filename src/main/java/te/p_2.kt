package te

class p_2 {
    @JvmField var x = 0L
}
