package we

class f_2(@JvmField val first: Long, @JvmField val last: Long)
