/*
 * Serves two screens with one click handler, chosen by constructor. The language constructor
 * stores the given case, and case 2 hands the click to ContinueClickListener. The blur-filter
 * constructor stores case -1, so its clicks save the seek bar's progress as "clarityLevel", close
 * the dialog, empty the shared results and start a new scan.
 */
package t6

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.cleaner.activities.LanguageActivity

/**
 * Language "save" (case 2): applies the chosen language like the continue button.
 * Blur filter "find again": stores the clarity level, closes the dialog and scans again.
 */
class ActionListener private constructor(private val case: Int, private val screen: Any, private val dialogOrBinding: Any?, private val toolbar: Any) : View.OnClickListener {
    constructor(binding: o7.LanguageBinding, toolbar: m.ToolbarBinding, activity: LanguageActivity, case: Int) : this(case, activity, binding, toolbar)
    /**
     * Fixes case at -1, which always takes the blur-filter path.
     */
    constructor(dialog: Dialog, activity: FindBlurPhotoActivity, binding: m.ToolbarBinding) : this(-1, activity, dialog, binding)

    override fun onClick(v: View) {
        // Reads isFromSplash from the launching intent, false when absent.
        if (case == 2) return ContinueClickListener(screen as LanguageActivity, screen.intent.getBooleanExtra("isFromSplash", false)).onClick(v)
        val activity = screen as FindBlurPhotoActivity
        // The toolbar's navigationButton is read as a seek bar; its progress is the clarity level.
        val level = ((toolbar as m.ToolbarBinding).navigationButton as AppCompatSeekBar).progress
        // ScanTask reads this key, defaulting to 50.
        activity.getAppSettings().editor.putInt("clarityLevel", level).apply()
        (dialogOrBinding as Dialog).dismiss()
        // Empties the shared results before the new scan; ScanTask refills them when it ends.
        x7.BackgroundExecutor.results.clear()
        activity.startFinding(ResultCallback(activity, 0))
    }
}
