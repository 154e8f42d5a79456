/*
 * Builds a language adapter with the saved code preselected, defaulting to "en", then filters and
 * attaches it on the UI thread.
 */
package a1

import adapters.LanguageAdapter
import com.caltabex.cleaner.activities.LanguageActivity
import o7.LanguageBinding

class LoadLanguagesTask(private val activity: LanguageActivity, n: Int, private val binding: LanguageBinding) : Runnable {
    override fun run() {
        val adapter = LanguageAdapter(activity.getAppSettings().preferences.getString("language_code", "en"))
        activity.runOnUiThread {
            // Filtering before attaching keeps any query already typed.
            adapter.filter(binding.searchEdit.text)
            binding.languageList.adapter = adapter
        }
    }
}
