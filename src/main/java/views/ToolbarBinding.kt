/*
 * m.ToolbarBinding subclass that adds a setter for the root view's background color.
 */
package views

import android.view.View

class ToolbarBinding(root: View) : m.ToolbarBinding(root) {
    fun setBackgroundColor(color: Int) = rootView.setBackgroundColor(color)
}
