/*
 * View model that scans for duplicates of one chosen type and mirrors the run in its FetchHelper
 * state flow; setType must come before startScan, and the type stays ALL_TYPE until set.
 */
package q9

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import h8.ScanResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import n8.PermissionType

class FetchViewModel(app: Application) : AndroidViewModel(app) {
    val fetchHelper = FetchHelper(app)
    private var type = PermissionType.ALL_TYPE

    fun setType(type: PermissionType) {
        this.type = type
    }

    /** Scans storage (or contacts) for duplicates of the chosen type into ScanResults and returns that type. */
    suspend fun startScan(): PermissionType {
        fetchHelper.state.update { it.copy(isScanning = true, progress = 0f) }
        withContext(Dispatchers.IO) { ScanResults.scan(getApplication(), type) }
        // The contacts list is taken from ScanResults only after the scan returns; if the scan
        // throws, this update is skipped and isScanning stays true.
        fetchHelper.state.update { it.copy(contacts = ScanResults.contacts, isScanning = false, progress = 1f) }
        return type
    }
}
