/*
 * Toolbar binding that adds nothing to the m package's binding.
 */
package bindings

import android.view.View

class ToolbarBinding(root: View) : m.ToolbarBinding(root)
