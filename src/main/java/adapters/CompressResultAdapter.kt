/*
 * A media list in compress mode, so rows hide checks and show sizes.
 */
package adapters

class CompressResultAdapter : MediaAdapter() {
    init {
        isCompressType = true
    }
}
