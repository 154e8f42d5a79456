package screens

import android.view.View
import com.caltabex.cleaner.activities.FeedbackActivity

/**
 * n = 0 closes the screen; any other value sends the trimmed input text.
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) =
        if (n == 0) activity.finish() else SendClickListener.send(activity, activity.binding.feedbackInput.text.toString().trim())
}
