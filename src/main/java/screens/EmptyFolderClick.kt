package screens

import android.view.View
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity

/** Case 0: the loading overlay swallows taps. Case 1: back. */
class EmptyFolderClick(private val a: EmptyFolderActivity, private val c: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (c == 1) a.handleBackPress()
    }
}
