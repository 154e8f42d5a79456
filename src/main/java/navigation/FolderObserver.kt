package navigation

class FolderObserver : (Any?) -> Unit {
    override fun invoke(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = FolderObserver()
    }
}
