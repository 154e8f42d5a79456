package e

class ActivityResultLauncher(@JvmField val launcher: androidx.activity.result.ActivityResultLauncher<*>) {
    @Suppress("UNCHECKED_CAST")
    fun launch(input: Any?) = (launcher as androidx.activity.result.ActivityResultLauncher<Any?>).launch(input)
}
