package bf

object IoDispatchers {
    @JvmField val IO = i0_2.b
}
