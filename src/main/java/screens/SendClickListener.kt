/*
 * Sends feedback text through a share chooser and then closes the feedback screen.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.caltabex.cleaner.activities.FeedbackActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.FeedbackBinding

class SendClickListener(private val binding: FeedbackBinding, n: Int, private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View) = send(activity, binding.feedbackInput.text.toString().trim())

    companion object {
        // Shared by the feedback click handlers. Empty text returns at once, so nothing opens and
        // the screen stays.
        fun send(activity: Activity, text: String) {
            if (text.isEmpty()) return
            // A text/plain ACTION_SEND carrying the subject string and the feedback as its body.
            val mail = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject))
                .putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.feedback)))
            Toast.makeText(activity, R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
            // Runs right after the chooser is started, so the screen closes whether or not the
            // user finishes sending.
            activity.finish()
        }
    }
}
