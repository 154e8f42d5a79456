package bf

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object i0_2 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
