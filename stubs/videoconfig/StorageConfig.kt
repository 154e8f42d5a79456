// Stand-in for LightCompressor's SharedStorageConfiguration (sub-folder of Movies the output goes to).
package videoconfig

class StorageConfig {
    @JvmField var folderName = "my-videos"
}
