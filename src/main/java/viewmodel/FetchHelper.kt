/*
 * Runs the blurry-photo scan off the main thread, using the saved clarity level (default 50) as
 * the score cutoff. Percent progress shows in the activity's tvProgress text, and at the end
 * PhotoCache's results are replaced on the main thread. The layout must contain tvProgress, or the
 * !! throws before scanning.
 */
package viewmodel

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppSettings
import utils.PhotoCache

class FetchHelper(private val context: Context) {
    suspend fun findBlurPhotos(activity: Activity) {
        val level = AppSettings(context).prefs.getInt("clarityLevel", 50)
        val progress = activity.findViewById<TextView>(R.id.tvProgress)!!
        val found = withContext(Dispatchers.IO) {
            // The stop check always answers false, so the scan runs to the last image. Progress is
            // posted to the UI thread because findBlurry reports from the IO dispatcher.
            PhotoCache.findBlurry(level, { p -> activity.runOnUiThread { progress.text = "$p%" } }) { false }
        }
        withContext(Dispatchers.Main) {
            PhotoCache.blurPhotos.clear()
            PhotoCache.blurPhotos.addAll(found)
        }
    }
}
