/*
 * Forwards a range selection to the blur photo screen's adapter.
 */
package h7

import com.caltabex.cleaner.activities.FindBlurPhotoActivity

class PageCallback(private val a: FindBlurPhotoActivity, c: Int) {
    fun select(from: Int, to: Int) = a.adapter.selectRange(from, to)
}
