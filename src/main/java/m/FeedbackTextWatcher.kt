/*
 * Filters the language list after each edit. Nothing happens without an adapter, and an adapter
 * other than LanguageAdapter throws ClassCastException.
 */
package m

import android.text.Editable
import android.text.TextWatcher
import adapters.LanguageAdapter
import com.caltabex.cleaner.activities.LanguageActivity

class FeedbackTextWatcher(n: Int, private val activity: LanguageActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        (activity.binding.languageList.adapter as LanguageAdapter?)?.filter(s)
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
