package launchers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class ResultLauncher(private val launcher: ActivityResultLauncher<Intent>) {
    fun launch(intent: Intent) = launcher.launch(intent)
}
