/*
 * View holder for activity_privacy_policy with its web view and progress bar; inflate uses no
 * parent, so the caller attaches rootView.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.caltabex.photos.cleaner.files.remover.R

class PrivacyPolicyBinding(@JvmField val rootView: View) {
    @JvmField val webView: WebView = rootView.findViewById(R.id.webView)!!
    @JvmField val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PrivacyPolicyBinding(inflater.inflate(R.layout.activity_privacy_policy, null))
    }
}
