package screens

import android.view.View
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity

/** Case 0: the loading overlay swallows taps. Case 1: back. */
class EmptyFolderClick(private val activity: EmptyFolderActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 1) activity.handleBackPress()
    }
}
