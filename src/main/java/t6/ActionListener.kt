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
class ActionListener private constructor(private val n: Int, private val a: Any, private val b: Any?, private val c: Any) : View.OnClickListener {
    constructor(binding: o7.LanguageBinding, toolbar: m.ToolbarBinding, activity: LanguageActivity, n: Int) : this(n, activity, binding, toolbar)
    constructor(dialog: Dialog, activity: FindBlurPhotoActivity, binding: m.ToolbarBinding) : this(-1, activity, dialog, binding)

    override fun onClick(v: View) {
        if (n == 2) return ContinueClickListener(a as LanguageActivity, a.intent.getBooleanExtra("isFromSplash", false)).onClick(v)
        val activity = a as FindBlurPhotoActivity
        val level = ((c as m.ToolbarBinding).navigationButton as AppCompatSeekBar).progress
        activity.getAppSettings().editor.putInt("clarityLevel", level).apply()
        (b as Dialog).dismiss()
        x7.BackgroundExecutor.results.clear()
        activity.startFinding(ResultCallback(activity, 0))
    }
}
