package kb

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity

/** Back from a screen started by the duplicate finder, the results are scanned again. */
class ResultCallback(private val n: Int, private val owner: DuplicateFinderActivity) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = owner.loadScanResults(true)
}
