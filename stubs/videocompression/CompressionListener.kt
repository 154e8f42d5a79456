// Stand-in for LightCompressor's CompressionListener.
package videocompression

/**
 * Unlike LightCompressor's listener, these callbacks carry no video index and progress is an Int.
 */
interface CompressionListener {
    fun onProgress(percent: Int)
    fun onSuccess(size: Long, path: String)
    fun onFailure(message: String)
}
