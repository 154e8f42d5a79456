package views

import android.view.View

object ViewFinder {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = root.findViewById(id)
}
