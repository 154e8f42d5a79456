/*
 * Pads the bottom of the language list by the height of the bottom layout.
 */
package t6

import android.view.ViewTreeObserver
import o7.LanguageBinding

class GlobalLayoutListener(private val binding: LanguageBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass; a 120 px bottom layout gives 120 px of bottom padding, so the
     * last rows can scroll clear of it.
     */
    override fun onGlobalLayout() = binding.languageList.setPadding(0, 0, 0, binding.bottomLayout.height)
}
