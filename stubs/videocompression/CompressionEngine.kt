// Stand-in for LightCompressor's VideoCompressor object (the scope its compressions run in).
package videocompression

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

object CompressionEngine : CoroutineScope by MainScope() {
    @JvmField var job: Job? = null
}
