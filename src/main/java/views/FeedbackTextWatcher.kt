/*
 * Enables the feedback send button only while the text box holds non-blank text or any of the four
 * options is selected, and dims it to half opacity otherwise. The check runs after each text
 * change. The companion refresh can be called without a watcher instance.
 */
package views

import android.text.Editable
import android.text.TextWatcher
import databinding.FeedbackBinding

open class FeedbackTextWatcher(n: Int, private val binding: FeedbackBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable) = refresh(binding)
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    companion object {
        fun refresh(binding: FeedbackBinding) = with(binding) {
            sendButton.isEnabled = feedbackInput.text.isNotBlank() || listOf(optionOne, optionTwo, optionThree, optionFour).any { it.isSelected }
            sendButton.alpha = if (sendButton.isEnabled) 1f else 0.5f
        }
    }
}
