/*
 * Boolean activity-result callback that does nothing with the result, whether true or false.
 */
package results

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.activities.home.MainActivity2

class ResultCallback(n: Int, activity: MainActivity2) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {}
}
