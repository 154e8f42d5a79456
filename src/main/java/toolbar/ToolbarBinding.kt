/*
 * Subclass of m.ToolbarBinding that takes the same root view and adds nothing.
 */
package toolbar

import android.view.View

class ToolbarBinding(root: View) : m.ToolbarBinding(root)
