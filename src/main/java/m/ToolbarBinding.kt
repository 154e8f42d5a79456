/*
 * Holds the toolbar's views, either passed in or found by id; title and backButton are aliases for
 * titleView and navigationButton.
 */
package m

import android.view.View
import com.caltabex.photos.cleaner.files.remover.R

/** Binding of layout/toolbar (toolbar, back/icon buttons, title, subtitle, action button), also built by hand for dialogs. */
open class ToolbarBinding(
    @JvmField val rootView: View,
    @JvmField val titleView: View,
    @JvmField val actionView: View,
    @JvmField val toolbar: View,
    @JvmField val navigationButton: View,
    @JvmField val iconView: View,
    @JvmField val subtitleView: View,
) {
    @JvmField val title = titleView
    @JvmField val backButton = navigationButton

    /**
     * Forwards the same views to the primary constructor.
     */
    constructor(root: View, titleView: View, actionView: View, toolbar: View, navigationButton: View, iconView: View, subtitleView: View, n: Int) :
        this(root, titleView, actionView, toolbar, navigationButton, iconView, subtitleView)

    /**
     * Uses root itself as toolbar; if any of the five ids is missing, this throws
     * NullPointerException.
     */
    constructor(root: View) : this(
        root, root.findViewById(R.id.title)!!, root.findViewById(R.id.actionView)!!, root,
        root.findViewById(R.id.backButton)!!, root.findViewById(R.id.iconView)!!, root.findViewById(R.id.subtitle)!!
    )

    /**
     * Java-style accessor for rootView.
     */
    fun getRoot() = rootView
}
