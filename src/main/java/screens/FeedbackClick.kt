/*
 * Handles the feedback screen's option buttons and its send button.
 */
package screens

import android.view.View
import com.caltabex.cleaner.ui.activities.FeedbackActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.FeedbackBinding
import views.FeedbackTextWatcher

class FeedbackClick(private val binding: FeedbackBinding, private val activity: FeedbackActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) = with(binding) {
        val options = listOf(optionOne, optionTwo, optionThree, optionFour)
        // Values 0 to 3 select the option at that index. For example, n = 2 marks optionThree as
        // selected with the selected drawable, and the other three get the plain drawable for the
        // current theme.
        if (n < 4) {
            val plain = if (activity.getAppPreferences().isDarkMode()) R.drawable.bg_dark else R.drawable.bg_light
            options.forEachIndexed { i, option ->
                option.isSelected = i == n
                option.setBackgroundResource(if (i == n) R.drawable.feedback_option_selected else plain)
            }
            FeedbackTextWatcher.refresh(this)
        } else {
            // Joins the selected option's text and the trimmed free text, each only if present. An
            // option plus "dark mode" gives "<option>\ndark mode"; with neither, send gets an
            // empty string and does nothing.
            val text = listOfNotNull(options.firstOrNull { it.isSelected }?.text, newFeatureEditText.text.trim().ifEmpty { null })
            SendClickListener.send(activity, text.joinToString("\n"))
        }
    }
}
