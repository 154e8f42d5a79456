/*
 * View holder for activity_video_player: the double-tap player view and the brightness and volume
 * texts, found once by id.
 */
package o7

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltabex.cleaner.dtpv.DoubleTapPlayerView
import com.caltabex.photos.cleaner.files.remover.R

class VideoPlayerBinding(@JvmField val rootView: ConstraintLayout) {
    @JvmField val playerView: DoubleTapPlayerView = rootView.findViewById(R.id.playerView)!!
    @JvmField val brightnessText: TextView = rootView.findViewById(R.id.brightnessText)!!
    @JvmField val volumeText: TextView = rootView.findViewById(R.id.volumeText)!!

    companion object {
        /**
         * Root must be a ConstraintLayout or the cast throws; the caller attaches it.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            VideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, null) as ConstraintLayout)
    }
}
