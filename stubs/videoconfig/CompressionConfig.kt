// Stand-in for LightCompressor's Configuration (quality and output name prefix).
package videoconfig

import videocompression.CompressionQuality

class CompressionConfig(@JvmField var a: CompressionQuality = CompressionQuality.MEDIUM) {
    @JvmField var b = ""
}
