/*
 * Binds feedback: a header toolbar, an action button, a subtitle, four option texts, a FrameLayout
 * card holding an EditText, and a send button. Many fields are second names for the same view
 * objects, so either name reaches the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.*
import androidx.appcompat.widget.Toolbar
import com.caltabex.photos.cleaner.files.remover.R

class FeedbackBinding(@JvmField val root: LinearLayout) {
    /**
     * Header searches the whole root, not a toolbar subtree. Its toolbar is found under the
     * topLayout id, and the other two under backButton and titleText.
     */
    class Header(root: View) {
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.topLayout)!!
        @JvmField val backButton: ImageView = root.findViewById(R.id.backButton)!!
        @JvmField val title: TextView = root.findViewById(R.id.titleText)!!
    }

    /**
     * Must precede topLayout, backButton and titleText, which copy its fields during the same
     * top-to-bottom initialization.
     */
    @JvmField val header = Header(root)
    @JvmField val topLayout: View = header.toolbar
    @JvmField val backButton = header.backButton
    @JvmField val titleText = header.title
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)!!
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitleText)!!
    @JvmField val label = subtitleText
    @JvmField val optionOne: TextView = root.findViewById(R.id.optionOne)!!
    @JvmField val optionTwo: TextView = root.findViewById(R.id.optionTwo)!!
    @JvmField val optionThree: TextView = root.findViewById(R.id.optionThree)!!
    @JvmField val optionFour: TextView = root.findViewById(R.id.optionFour)!!
    @JvmField val feedbackCard: FrameLayout = root.findViewById(R.id.feedbackCard)!!
    @JvmField val inputContainer = feedbackCard
    @JvmField val feedbackInput: EditText = root.findViewById(R.id.feedbackInput)!!
    @JvmField val newFeatureEditText = feedbackInput
    @JvmField val sendButton: TextView = root.findViewById(R.id.sendButton)!!
    @JvmField val submitButton = sendButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FeedbackBinding(inflater.inflate(R.layout.feedback, null) as LinearLayout)
    }
}
