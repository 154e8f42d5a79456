/*
 * Holds the views of a files section with six categories (documents, videos, audios, apk, zip,
 * others). Each category has a card view, a title text and a count text.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

/**
 * root is only a constructor parameter and is not kept. FileManagerBinding finds the layoutFiles
 * subtree and passes it in. All eighteen lookups throw on a missing id.
 */
class LayoutFilesBinding(root: View) {
    /**
     * Card views are typed View, so any view type satisfies these ids.
     */
    val cardDocuments: View = root.findViewById(R.id.cardDocuments)!!
    val tvDocumentsTitle: TextView = root.findViewById(R.id.tvDocumentsTitle)!!
    val tvDocumentsCount: TextView = root.findViewById(R.id.tvDocumentsCount)!!
    val cardVideos: View = root.findViewById(R.id.cardVideos)!!
    val tvVideosTitle: TextView = root.findViewById(R.id.tvVideosTitle)!!
    val tvVideosCount: TextView = root.findViewById(R.id.tvVideosCount)!!
    val cardAudios: View = root.findViewById(R.id.cardAudios)!!
    val tvAudiosTitle: TextView = root.findViewById(R.id.tvAudiosTitle)!!
    val tvAudiosCount: TextView = root.findViewById(R.id.tvAudiosCount)!!
    val cardApk: View = root.findViewById(R.id.cardApk)!!
    val tvApkTitle: TextView = root.findViewById(R.id.tvApkTitle)!!
    val tvApkCount: TextView = root.findViewById(R.id.tvApkCount)!!
    val cardZip: View = root.findViewById(R.id.cardZip)!!
    val tvZipTitle: TextView = root.findViewById(R.id.tvZipTitle)!!
    val tvZipCount: TextView = root.findViewById(R.id.tvZipCount)!!
    val cardOthers: View = root.findViewById(R.id.cardOthers)!!
    val tvOthersTitle: TextView = root.findViewById(R.id.tvOthersTitle)!!
    val tvOthersCount: TextView = root.findViewById(R.id.tvOthersCount)!!
}
