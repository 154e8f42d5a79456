/*
 * Input listeners for the video player screen. ControlClickListener handles the control buttons by
 * case. PlayerTouchListener passes touches to the gesture detector and hides the brightness and
 * volume labels when a touch ends. PlayerStateListener pauses when playback ends, and
 * TimeBarScrubListener seeks when a scrub finishes.
 */
package d7

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.ui.TimeBar
import com.caltabex.cleaner.activities.preview.VideoPlayerActivity
import com.caltabex.photos.cleaner.files.remover.R
import listeners.HideSystemBarsListener
import o7.VideoPlayerBinding

/**
 * Adds nothing to HideSystemBarsListener beyond taking the player activity.
 */
class VideoControllerVisibilityListener(activity: VideoPlayerActivity) : HideSystemBarsListener(activity)

class ControlClickListener(private val activity: VideoPlayerActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> {
                // isLandscape becomes true when the screen is not currently landscape, and the
                // requested orientation follows it.
                activity.isLandscape = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                activity.requestedOrientation = if (activity.isLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            1 -> activity.finish()
            // A null player counts as not playing, so playback is started.
            2 -> if (activity.player?.isPlaying == true) activity.pausePlayback() else activity.startPlayback()
            3 -> {
                // Flips the full-screen flag and then applies the new value.
                activity.isFullScreen = !activity.isFullScreen
                activity.setFullScreen(activity.isFullScreen)
            }
            else -> {
                val playerView = activity.binding.playerView
                // Any other case is the lock. While controls are in use, a press shows the
                // closed-lock look and turns the controls off, and the next press restores them.
                val lock = playerView.useController
                v.setBackgroundResource(if (lock) R.drawable.lock_bg_acccent else R.drawable.lock_bg)
                (v as ImageView).setImageResource(if (lock) R.drawable.lock_close_icon else R.drawable.lock_open_icon)
                playerView.useController = !lock
            }
        }
    }
}

class PlayerTouchListener(private val activity: VideoPlayerActivity, private val binding: VideoPlayerBinding) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every touch goes to the gesture detector first.
        activity.gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            binding.brightnessText.visibility = View.GONE
            binding.volumeText.visibility = View.GONE
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}

class PlayerStateListener(private val activity: VideoPlayerActivity, uri: Uri) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // Only the ended state pauses playback, and all other states are ignored.
        if (state == Player.STATE_ENDED) activity.pausePlayback()
    }
}

class TimeBarScrubListener(private val activity: VideoPlayerActivity) : TimeBar.OnScrubListener {
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Seeks only on a finished scrub. A cancelled scrub or a null player leaves the position
        // as it is.
        if (!canceled) activity.player?.seekTo(position)
    }
}
