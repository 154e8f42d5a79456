/*
 * Shows the policy page's loading progress in a progress bar.
 */
package t6

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import o7.PrivacyPolicyBinding

class PolicyWebChromeClient(private val binding: PrivacyPolicyBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        binding.progressBar.progress = newProgress
        // Visible while below 100 and hidden once loading completes.
        binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
