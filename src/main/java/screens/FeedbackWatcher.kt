/*
 * Restyles the feedback card as its text changes.
 */
package screens

import android.text.Editable
import android.text.TextWatcher
import com.caltabex.cleaner.ui.activities.FeedbackActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.FeedbackBinding

class FeedbackWatcher(n: Int, private val activity: FeedbackActivity, private val binding: FeedbackBinding) : TextWatcher {
    /**
     * Text that is not blank gives the active card drawable. Empty or whitespace-only text, such
     * as "   ", falls back to the dark or light plain background, following the theme setting.
     */
    override fun afterTextChanged(s: Editable) = binding.feedbackCard.setBackgroundResource(
        if (s.isNotBlank()) R.drawable.feedback_card_active
        else if (activity.getAppPreferences().isDarkMode()) R.drawable.bg_dark else R.drawable.bg_light
    )
    /**
     * Only the final text matters, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
