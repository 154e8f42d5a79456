// Stand-in for LightCompressor's compression job: no codec runs here, it copies the input unchanged into the output folder, reporting progress and success.
package videocompression

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import videoconfig.CompressionConfig
import videoconfig.StorageConfig

/**
 * Runs as a suspending lambda on the IO dispatcher, copying in 64 KiB chunks and reporting
 * progress only when the whole percent changes.
 */
class CompressionTask(
    private val context: Context,
    private val file: File,
    private val storage: StorageConfig,
    streamable: Boolean,
    private val config: CompressionConfig,
    streamableFile: Any?,
    private val listener: CompressionListener,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, file: File, storage: StorageConfig, config: CompressionConfig, streamableFile: Any?, listener: CompressionListener, continuation: Continuation<*>?) :
        this(context, file, storage, false, config, streamableFile, listener, continuation)

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        t8.b_2.a = true
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), storage.folderName)
        dir.mkdirs()
        val name = if (config.b.isEmpty()) file.name else config.b + "_" + file.name
        var out = File(dir, name)
        var n = 1
        // A taken name gets a counter prefix, so clip.mp4 becomes 1_clip.mp4, then 2_clip.mp4.
        while (out.exists()) out = File(dir, "${n++}_$name")
        try {
            file.inputStream().use { input ->
                out.outputStream().use { output ->
                    val buf = ByteArray(1 shl 16)
                    var done = 0L
                    var last = -1
                    while (true) {
                        val read = input.read(buf)
                        if (read < 0) break
                        ensureActive()
                        output.write(buf, 0, read)
                        done += read
                        val percent = (done * 100 / file.length()).toInt()
                        if (percent != last) listener.onProgress(percent.also { last = it })
                    }
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(out.path), null, null)
            listener.onSuccess(out.length(), out.path)
        } catch (e: IOException) {
            out.delete()
            listener.onFailure(e.toString())
        } catch (e: Throwable) {
            out.delete()
            throw e
        } finally {
            t8.b_2.a = false
        }
    }
}
