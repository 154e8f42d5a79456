/*
 * Binds activity_video_player: a media3 PlayerView with brightness and volume TextViews under a
 * ConstraintLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.caltabex.photos.cleaner.files.remover.R

class PlayerBinding(val root: ConstraintLayout) {
    val playerView: PlayerView = root.findViewById(R.id.playerView)!!
    val brightnessText: TextView = root.findViewById(R.id.brightnessText)!!
    val volumeText: TextView = root.findViewById(R.id.volumeText)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            PlayerBinding(inflater.inflate(R.layout.activity_video_player, null) as ConstraintLayout)
    }
}
