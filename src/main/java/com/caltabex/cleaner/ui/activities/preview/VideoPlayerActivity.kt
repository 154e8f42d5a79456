/*
 * Plays one video file in a full-screen ExoPlayer and adds vertical swipe gestures: the left half
 * of the screen sets window brightness and the right half sets the music stream volume. The file
 * path and title come from the launching intent, and the player is built in a coroutine, so every
 * player action is skipped while `player` is still null. Audio focus is requested on each resume
 * and given up in onDestroy through the request stored on the shared audioController. The
 * brightness step (0..30) is saved in preferences and applied again on resume, with -1 meaning
 * nothing has been saved yet.
 */
package com.caltabex.cleaner.ui.activities.preview

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import base.ActivityComponentImpl
import base.BaseActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.PlayerBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import listeners.HideSystemBarsListener
import media.AudioController

/**
 * Acts as its own audio-focus listener and gesture listener, so `this` is passed both to the
 * GestureDetector and to the focus request.
 */
class VideoPlayerActivity : BaseActivity(), AudioManager.OnAudioFocusChangeListener, GestureDetector.OnGestureListener {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    private lateinit var audioController: AudioController
    private lateinit var titleView: TextView
    private lateinit var gestureDetector: GestureDetector
    private lateinit var playPauseBtn: ImageButton
    private lateinit var fullScreenBtn: ImageButton
    private var player: ExoPlayer? = null
    /**
     * Adds up the vertical scroll since the last down event or the last step applied, so that
     * small finger movements do not change levels.
     */
    private var scrollDistance: Float = 0f
    /**
     * When true, the player controller is turned off and the lock button shows the closed icon.
     */
    private var locked = false
    private var paused = false
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Brightness step from 0 to 30, or -1 when no level has been saved or chosen.
     */
    private var brightness = 0
    /**
     * Last music-stream index set by a gesture; it is read fresh from the AudioManager before each
     * step.
     */
    private var volume = 0

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: PlayerBinding by lazy { PlayerBinding.inflate(layoutInflater) }

    private var isInjected = false

    init {
        // Injection runs once the context is available, which is before onCreate, so lateinit
        // fields such as audioController are set before any lifecycle callback uses them.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // The flag keeps a repeated context callback from assigning the fields a second time.
        if (!isInjected) {
            isInjected = true
            (generatedComponent() as ActivityComponentImpl).also { component ->
                appDatabase = component.appDatabase()
                component.singletonComponent.also { library ->
                    scanService = library.scanServiceProvider.get()
                    mediaRepository = library.mediaRepositoryProvider.get()
                    cacheStore = library.cacheStoreProvider.get()
                    adController = library.adControllerProvider.get()
                    analytics = library.analyticsProvider.get()
                    settingsStore = library.settingsStoreProvider.get()
                    library.reviewHelperProvider.get()
                    navigator = library.navigator()
                    library.purchaseHelperProvider.get()
                    library.permissionHelperProvider.get()
                    audioController = library.audioControllerProvider.get()
                }
            }
        }
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreenView("videoPlayer", "VideoPlayerActivity")
        super.onCreate(savedInstanceState)
        // This listener returns the insets untouched and replaces the root's own inset handling;
        // unlocking the lock button later swaps in a listener that positions that button.
        setContentView(binding.root.also { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                insets
            }
        })

        // A value of -1 here means onResume leaves the window brightness alone until a gesture
        // picks a level.
        brightness = prefs().sharedPreferences.getInt("brightness", -1)

        titleView = findViewById(R.id.videoTitle)!!
        playPauseBtn = findViewById(R.id.playPauseBtn)!!
        fullScreenBtn = findViewById(R.id.fullScreenBtn)!!
        gestureDetector = GestureDetector(this, this)
        // The listener returns false, so the PlayerView still gets the touch and can show or hide
        // its controller while the detector only watches.
        binding.playerView.setOnTouchListener { _, e -> gestureDetector.onTouchEvent(e); false }

        try {
            // Hides the status and navigation bars; a swipe shows them briefly. Any failure here
            // is swallowed and playback goes on.
            WindowCompat.getInsetsController(window, binding.root)?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
        }

        try {
            // With no extras the title falls back to "Video Player" and the path to an empty
            // string, which becomes an empty URI.
            val title = intent?.getStringExtra("name") ?: "Video Player"
            val filePath = intent?.getStringExtra("filePath") ?: ""

            setupClickListeners()
            // The player is built later on the main thread, so taps before this runs do nothing
            // because of the null checks.
            lifecycleScope.launch {
                titleView.text = title
                player = ExoPlayer.Builder(this@VideoPlayerActivity).build().also { exoPlayer ->
                    binding.playerView.player = exoPlayer
                    exoPlayer.setMediaItem(MediaItem.fromUri(filePath))
                    exoPlayer.prepare()
                }
                startPlayer()
            }
        } catch (e: Exception) {
        }
    }

    private fun setupClickListeners() {
        findViewById<ImageButton>(R.id.orientationBtn)!!.setOnClickListener {
            // Fixes the orientation opposite to the current one. After the first tap the activity
            // no longer follows the sensor.
            requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }

        findViewById<ImageButton>(R.id.backBtn)!!.setOnClickListener {
            finish()
        }

        playPauseBtn.setOnClickListener {
            // ExoPlayer reports isPlaying as false while buffering, so a tap then calls play.
            if (player?.isPlaying == true) pausePlayer() else startPlayer()
        }

        fullScreenBtn.setOnClickListener {
            // Passes true when the view is currently in FIT mode, so each tap toggles between fit
            // and fill.
            setFullScreen(binding.playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }

        findViewById<ImageView>(R.id.lockButton)!!.setOnClickListener {
            // One LayoutParams object is taken at click time and reused by the inset listener
            // installed below.
            val layoutParams = it.layoutParams
            // Branches on the old state: true means the button is being unlocked here, and locked
            // is flipped only after both branches.
            if (locked) {
                it.setBackgroundResource(R.drawable.lock_bg)
                (it as ImageView).setImageResource(R.drawable.lock_open_icon)
                // On each later inset dispatch, a button with a start margin is pinned to the
                // parent's left edge with the navigation bar's left inset. One with an end margin
                // is pinned to the right edge with its right inset. Otherwise it takes both system
                // bar insets as margins.
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                    when {
                        it.marginStart > 0 -> {
                            val navigationBars =
                                insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                            layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.leftMargin = navigationBars.left
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                            it.layoutParams = layoutParams
                        }

                        it.marginEnd > 0 -> {
                            val navigationBars =
                                insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                            layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.rightMargin = navigationBars.right
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            it.layoutParams = layoutParams
                        }

                        else -> {
                            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.leftMargin = systemBars.left
                            layoutParams.rightMargin = systemBars.right
                            it.layoutParams = layoutParams
                        }
                    }

                    insets
                }
            } else {
                it.setBackgroundResource(R.drawable.lock_bg_acccent)
                (it as ImageView).setImageResource(R.drawable.lock_close_icon)

                // Locking clears the side margins that the inset listener set.
                layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                it.layoutParams = layoutParams
            }
            locked = !locked
            // With the controller turned off, taps on the video no longer bring up the controls
            // while locked.
            binding.playerView.useController = !locked
            // Converts 30 dp to pixels; at density 2.0 this gives 60 px on each side.
            val padding = (30 * resources.displayMetrics.density).toInt()
            it.updatePadding(left = padding, right = padding)
        }

        binding.playerView.setControllerVisibilityListener(
            HideSystemBarsListener(
                this
            )
        )
    }

    private fun setFullScreen(fullScreen: Boolean) {
        player?.let { player ->
            if (fullScreen) {
                // The view stretches to fill and the player crops, and the two settings are always
                // changed together.
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                fullScreenBtn.setImageResource(R.drawable.fullscreen_exit_icon)
            } else {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                fullScreenBtn.setImageResource(R.drawable.fullscreen_icon)
            }
        }
    }

    private fun startPlayer() {
        player?.let {
            // The icon shows the next action, so a pause icon is shown while playing.
            playPauseBtn.setImageResource(R.drawable.player_pause_icon)
            it.play()
        }
    }

    private fun pausePlayer() {
        player?.let {
            playPauseBtn.setImageResource(R.drawable.player_play_icon)
            it.pause()
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Every loss of focus is zero or negative, including the transient and can-duck cases, so
        // all of them pause playback. Regaining focus does not resume it.
        if (focusChange <= 0) {
            pausePlayer()
        }
    }

    override fun onPause() {
        player?.let {
            if (it.isPlaying) {
                pausePlayer()
            }
        }
        super.onPause()
    }

    override fun onRestart() {
        // onRestart runs only after onStop, so playback resumes when the activity comes back from
        // the background, not after a plain pause.
        player?.let {
            if (!it.isPlaying) {
                startPlayer()
            }
        }
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        val audioManager = audioController.audioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .setAudioAttributes(attributes)
                .build()
            // The request is kept on audioController so that onDestroy can abandon the same
            // request.
            audioController.audioFocusRequest = request
            audioManager.requestAudioFocus(request)
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        if (brightness != -1) {
            // Setting the brightness also writes the same value back to preferences.
            setBrightness(brightness)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and focus is then abandoned. On Android O and later the early
        // return skips the older abandon call.
        player?.let { p ->
            p.stop()
            p.release()
        }
        val audioManager = audioController.audioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioController.audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            return
        }
        audioManager.abandonAudioFocus(this)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Each new touch starts the threshold count again.
        scrollDistance = 0f
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // A scroll without its down event is consumed and changes nothing.
        if (e1 == null) {
            return true
        }
        scrollDistance += distanceY
        // The density is cut to an integer before scaling: at density 2.75 the edge zone is 2 ×
        // 100 = 200 px. The zone uses system display metrics, not the window's.
        val offset = Resources.getSystem().displayMetrics.density.toInt() * 100

        if (e1.x < offset || e1.y < offset || e1.x > Resources.getSystem().displayMetrics.widthPixels - offset ||
            e1.y > Resources.getSystem().displayMetrics.heightPixels - offset
        ) {
            // Gestures that start inside the edge zone are ignored, although scrollDistance has
            // already counted this movement.
            return false
        }

        //TODO remove magic number
        if (abs(distanceX) < abs(distanceY) && abs(scrollDistance) > 50f) {
            // Left half of the screen adjusts brightness, right half adjusts volume
            if (e1.x < Resources.getSystem().displayMetrics.widthPixels / 2) {
                binding.brightnessText.visibility = View.VISIBLE
                binding.volumeText.visibility = View.GONE

                // With no saved level (-1), steps start from the system brightness (0..255) scaled
                // to 0..30.
                if (brightness == -1) {
                    // For example, a system value of 128 gives 128 × 30 / 255 = 15.
                    brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) * 30 / 255
                }
                val newBrightness =
                    if (distanceY > 0) brightness + 1 else brightness - 1

                // A step outside 0..30 is dropped, but the unchanged level is still shown and
                // applied again.
                if (newBrightness >= 0 && newBrightness < 31) {
                    brightness = newBrightness
                }

                binding.brightnessText.text = brightness.toString()
                setBrightness(brightness)
            } else {
                binding.brightnessText.visibility = View.GONE
                binding.volumeText.visibility = View.VISIBLE

                val maxVolume =
                    audioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Reading the index on every step keeps changes made with the hardware keys.
                volume = audioController.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val newVolume =
                    if (distanceY > 0) volume + 1 else volume - 1
                // Each step starts from the stream's current index and sets the stream to the next
                // absolute index, bounded by the device's maximum.
                volume = if (newVolume in 0..maxVolume) {
                    newVolume
                } else {
                    volume
                }
                binding.volumeText.text = volume.toString()
                // Flags set to 0 change the volume without showing the system volume UI.
                audioController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)

            }

            // Resetting here allows at most one step per call after the vertical total passes 50
            // px. distanceY is positive when the finger moves up, so swiping up raises the level.
            scrollDistance = 0f
        }

        return true
    }

    private fun setBrightness(progress: Int) {
        // Every change is saved; apply() writes it asynchronously.
        prefs().editor.putInt("brightness", progress).apply()

        // Brightness levels 0..30 are scaled to the 0.0..1.0 window range
        // Level 15 gives about 0.5, and level 30 gives about 0.99999, which is effectively full
        // brightness.
        window.attributes.screenBrightness = progress * 0.0333333333f
        // Assigning the attributes again is what makes the window apply the changed brightness.
        window.attributes = window.attributes
    }
}
