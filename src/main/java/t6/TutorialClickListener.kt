/*
 * Handles the tutorial's finish and previous actions.
 */
package t6

import android.view.View
import com.caltabex.cleaner.activities.TutorialActivity
import o7.TutorialBinding

class TutorialClickListener(private val n: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // n = 5 expects the activity as owner; any other n expects the binding and goes back one
        // page.
        if (n == 5) (owner as TutorialActivity).run { openMainIfFirstTime(); finish() }
        else (owner as TutorialBinding).viewPager.run { currentItem -= 1 }
    }
}
