// Stand-in for LightCompressor's Compressor (its isRunning flag).
package t8

object b_2 {
    @JvmField var a = false
}
