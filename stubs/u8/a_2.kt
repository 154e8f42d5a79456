// Stand-in for LightCompressor's storage and compression configurations under their shrunk names.
package u8

typealias a_2 = videoconfig.StorageConfig
typealias b_2 = videoconfig.CompressionConfig
