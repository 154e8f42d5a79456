// Stand-in for LightCompressor under its shrunk names: b_2 = VideoCompressor, a_2 = its compression job, c_2 = VideoQuality.
package s8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import videocompression.CompressionEngine

typealias a_2 = videocompression.CompressionTask
typealias c_2 = videocompression.CompressionQuality

object b_2 {
    val b: CoroutineScope = CompressionEngine
    var c: Job? = null
}
