package factories

import android.app.Activity
import android.view.View

/** The `by lazy` binding factory of the ui DeviceInfo (2), EmptyFolder (3) and Feedback (4) screens. */
class BindingFactory(private val owner: Activity, private val n: Int) : () -> Any {
    override fun invoke(): Any = when (n) {
        2 -> databinding.DeviceInfoBinding.inflate(owner.layoutInflater)
        3 -> databinding.EmptyFolderBinding.inflate(owner.layoutInflater)
        else -> databinding.FeedbackBinding.inflate(owner.layoutInflater).apply { actionButton.visibility = View.GONE }
    }
}
