// Stand-in for LightCompressor's VideoQuality.
package videocompression

enum class CompressionQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }
