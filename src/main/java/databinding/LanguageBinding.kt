/*
 * Binds activity_language: a title and back button, a search bar with an EditText, a FrameLayout
 * around the language RecyclerView, and a continue button.
 */
package databinding

import android.view.LayoutInflater
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class LanguageBinding(@JvmField val root: LinearLayout) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!
    @JvmField val btnBack: ImageView = root.findViewById(R.id.btnBack)!!
    @JvmField val clSearchBar: LinearLayout = root.findViewById(R.id.clSearchBar)!!
    @JvmField val edtSearchLanguage: EditText = root.findViewById(R.id.edtSearchLanguage)!!
    @JvmField val rvFrameLayout: FrameLayout = root.findViewById(R.id.rvFrameLayout)!!
    @JvmField val rvLanguage: RecyclerView = root.findViewById(R.id.rvLanguage)!!
    @JvmField val btnContinue: TextView = root.findViewById(R.id.btnContinue)!!

    companion object {
        /**
         * The root must be a LinearLayout. inflate casts it, so a different root type throws
         * ClassCastException before any lookup runs.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = LanguageBinding(inflater.inflate(R.layout.activity_language, null) as LinearLayout)
    }
}
