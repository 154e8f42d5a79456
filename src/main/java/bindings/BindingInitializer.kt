package bindings

import android.app.Activity

/** The `by lazy` binding factory of the ui Splashy (10), Success (11) and Tutorial (12) screens. */
class BindingInitializer(private val owner: Activity, private val n: Int) : () -> Any {
    override fun invoke(): Any = when (n) {
        10 -> databinding.ActivitySplashyBinding.inflate(owner.layoutInflater)
        11 -> databinding.ActivitySuccessBinding.inflate(owner.layoutInflater)
        else -> databinding.ActivityTutorialBinding.inflate(owner.layoutInflater)
    }
}
