package q9

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import n8.DuplicateContact

/** Shared duplicate-scan state; fetchData() starts from an idle, empty scan. */
class FetchHelper(private val context: Context) {
    data class ScanState(val contacts: ArrayList<DuplicateContact> = ArrayList(), val isScanning: Boolean = false, val progress: Float = 0f)

    val state = MutableStateFlow(ScanState())

    fun fetchData() {
        state.value = ScanState()
    }
}
