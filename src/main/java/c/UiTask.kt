package c

import android.view.View
import com.caltabex.cleaner.activities.ThankYouActivity
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity

/** 22: the thank-you screen closes the app; 23: the duplicate finder shows its loading overlay while grouping. */
class UiTask(private val n: Int, private val owner: Any) : Runnable {
    override fun run() {
        if (n == 22) (owner as ThankYouActivity).finishAffinity()
        else (owner as DuplicateFinderActivity).binding.loadingLayout.visibility = View.VISIBLE
    }
}
