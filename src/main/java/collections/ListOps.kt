package collections

object ListOps {
    @JvmStatic
    fun take(list: List<*>, n: Int) = list.take(n)
}

object EmptyListHolder {
    @JvmField
    val instance: List<Any?> = emptyList()
}
