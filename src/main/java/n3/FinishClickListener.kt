/*
 * Closes the language screen by finishing its activity on any click.
 */
package n3

import android.view.View
import com.caltabex.cleaner.activities.LanguageActivity

class FinishClickListener(n: Int, private val activity: LanguageActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
