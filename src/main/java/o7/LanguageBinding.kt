/*
 * View holder for the language screen: a toolbar, a search field over the language list, and a
 * bottom bar with the ask-on-start switch, save button and ad slot, all found once by id.
 */
package o7

import android.view.LayoutInflater
import android.widget.*
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import m.ToolbarBinding

class LanguageBinding(@JvmField val root: LinearLayout) {
    /**
     * The toolbar binding is built from views anywhere under root, with root as its container and
     * titleView passed in both the second and last slots.
     */
    @JvmField val toolbarBinding = root.findViewById<TextView>(R.id.titleView)!!.let {
        ToolbarBinding(root, it, root.findViewById(R.id.actionView)!!, root.findViewById(R.id.toolbar)!!,
            root.findViewById(R.id.navigationButton)!!, root.findViewById(R.id.iconView)!!, it)
    }
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)!!
    @JvmField val searchEdit: EditText = root.findViewById(R.id.searchEdit)!!
    @JvmField val languageList: RecyclerView = root.findViewById(R.id.languageList)!!
    @JvmField val bottomLayout: LinearLayout = root.findViewById(R.id.bottomLayout)!!
    @JvmField val askOnStartSwitch: SwitchCompat = root.findViewById(R.id.askOnStartSwitch)!!
    @JvmField val saveButton: TextView = root.findViewById(R.id.saveButton)!!
    @JvmField val ads: FrameLayout = root.findViewById(R.id.ads)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = LanguageBinding(inflater.inflate(R.layout.language, null) as LinearLayout)
    }
}
