package u6

import kotlin.random.nextLong
import ue.d_2
import we.f_2

object RandomUtils {
    @JvmStatic fun nextLong(random: d_2, range: f_2) = random.nextLong(range.first..range.last)
}
