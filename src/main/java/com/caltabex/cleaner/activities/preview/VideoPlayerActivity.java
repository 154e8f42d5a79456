/*
 * Plays a single video file named by the launching intent in a full-screen activity with custom
 * controls and swipe gestures. onCreate reads the saved brightness, binds the title and buttons,
 * and hides the system bars. It then passes the intent's path and title to setupControls and
 * loadVideo. loadVideo turns the path into a FileProvider content URI, swaps a one-item media item
 * into the player's playlist, prepares and starts playback, and attaches state, time-bar and
 * loudness hooks. The lifecycle methods keep audio focus, brightness and play state in step, and
 * vertical swipes through onScroll change brightness on the left half and music volume on the
 * right, sharing the brightness, volume and scrollDistance fields.
 */
package com.caltabex.cleaner.activities.preview;

import a2.a_2;
import a2.w0_2;

import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.C;
import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.caltabex.cleaner.dtpv.DoubleTapPlayerView;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.android.gms.internal.play_billing.k_2;

import d2.p_2;

import d7.ControlClickListener;
import d7.PlayerStateListener;
import d7.PlayerTouchListener;
import d7.TimeBarScrubListener;
import d7.VideoControllerVisibilityListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import n1.a0_2;
import n1.b0_2;
import n1.c0_2;
import n1.f0_2;
import n1.g0_2;
import n1.k0_2;
import n1.n0_2;

import o7.VideoPlayerBinding;

import t6.BaseActivity;

import u1.b1_2;
import u1.e0_2;
import u1.f1_2;
import u1.h0_2;
import u1.q_2;
import u1.z0_2;

import x7.AppSettings;
import x7.AudioController;

import za.l0_2;
import za.n1_2;

/**
 * Serves as its own audio focus listener, registered in onResume, and as the listener of the
 * GestureDetector built in onCreate; of the gesture callbacks only onDown and onScroll change
 * state.
 */
public final class VideoPlayerActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener, GestureDetector.OnGestureListener {
    public ImageButton fullScreenBtn;
    public ImageButton playPauseBtn;
    /**
     * Current fill mode; loadVideo passes it to setFullScreen, which applies it but never writes
     * it back, so any toggle must update this field itself.
     */
    public boolean isFullScreen;
    public e0_2 player;
    public AudioController audioController;
    public AppSettings sharePreference;
    public GestureDetector gestureDetector;
    /**
     * Music stream level last read or set by a volume swipe, kept between 0 and the stream
     * maximum.
     */
    public int volume;
    /**
     * Brightness step from 0 to 30, or -1 when none is saved yet; setBrightness maps it to the
     * window's 0..1 brightness.
     */
    public int brightness;
    /**
     * Vertical scroll in pixels summed since the last touch-down or the last brightness or volume
     * step.
     */
    public float scrollDistance;
    public boolean isLandscape;
    public TextView videoTitle;
    public VideoPlayerBinding mBinding;
    public LoudnessEnhancer loudnessEnhancer;
    public static final int DEFAULT_VALUE = 0;

    public VideoPlayerActivity() {
        super(10);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Analytics_hilt_ = "videoPlayer";

        Analytics_Screen_Name = "VideoPlayerActivity";
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which Android otherwise
        // rejects with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 28 the layout may extend into the short-edge display cutout, so the video can
        // cover notched screen areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(getBinding().rootView);

        AppSettings settings = this.sharePreference;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
            throw null;
        }
        // A stored level of -1, also the default when the key is absent, means no brightness
        // override; onResume and onScroll both test for it.
        brightness = settings.preferences.getInt("brightness", -1);

        View findViewById = findViewById(R.id.videoTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        videoTitle = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.playPauseBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        playPauseBtn = (ImageButton) findViewById2;
        View findViewById3 = findViewById(R.id.fullScreenBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        fullScreenBtn = (ImageButton) findViewById3;
        // The detector reports gestures back to this activity's onDown and onScroll.
        this.gestureDetector = new GestureDetector(this, this);

        // Hiding the bars is best effort: any failure is ignored so playback still opens. Bars can
        // be swiped back briefly and hide again.
        try {

            Window window = getWindow();
            ConstraintLayout constraintLayout = getBinding().rootView;
            WindowInsetsControllerCompat insetsController;
            // API 30 and up use the window's own insets controller; older versions wrap the window
            // together with the root view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(window.getInsetsController());
            } else {
                insetsController = new WindowInsetsControllerCompat(window, constraintLayout);
            }
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } catch (Exception unused) {
        }

        // Any exception from loading, for example a path FileProvider cannot map, closes the screen,
        // as there is no player to show. A missing title falls back to "Video Player", and a
        // missing path becomes empty.
        try {
            Intent intent = getIntent();
            String stringExtra = intent != null ? intent.getStringExtra("name") : null;
            if (stringExtra == null) {
                stringExtra = "Video Player";
            }

            Intent intent2 = this.getIntent();
            String stringExtra2 = intent2 != null ? intent2.getStringExtra("filePath") : null;
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }

            // setupControls needs playPauseBtn and fullScreenBtn bound above, and loadVideo needs
            // videoTitle, so this order matters.
            setupControls();
            loadVideo(stringExtra2, stringExtra);
        } catch (Exception ignored) {
            finish();
        }
    }

    /**
     * Wires the five controls to ControlClickListener, whose integer tells them apart: orientation
     * 0, back 1, play/pause 2, full screen 3, lock 4. Must run after onCreate has bound the two
     * button fields, or an uninitialized-property exception is thrown.
     */
    public final void setupControls() {
        ((ImageButton) findViewById(R.id.orientationBtn)).setOnClickListener(new ControlClickListener(this, 0));
        ((ImageButton) findViewById(R.id.backBtn)).setOnClickListener(new ControlClickListener(this, 1));
        ImageButton imageButton = this.playPauseBtn;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        imageButton.setOnClickListener(new ControlClickListener(this, 2));
        ImageButton imageButton2 = this.fullScreenBtn;
        if (imageButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenBtn");
            throw null;
        }
        imageButton2.setOnClickListener(new ControlClickListener(this, 3));
        ((ImageView) findViewById(R.id.lockButton)).setOnClickListener(new ControlClickListener(this, 4));
        // The player view reports controller show and hide changes to this activity.
        getBinding().playerView.setControllerVisibilityListener(new VideoControllerVisibilityListener(this));
    }

    /**
     * Runs in a fixed order: resolve the URI, handle any earlier player, set the title, build and
     * attach a new player, load the single media item, prepare and play, then attach the state
     * listener, fill mode, loudness boost and scrub listener. Any exception escapes to onCreate,
     * which then finishes the activity.
     */
    public final void loadVideo(String filePath, String title) {
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException for a file outside its configured roots, which ends in
        // onCreate's finish.
        Uri videoUri = FileProvider.getUriForFile(getAppContext(), getPackageName() + ".provider", new File(filePath));

        // An earlier player gets J() called on it; exceptions there are swallowed so an old player
        // cannot block the new load.
        try {
            e0_2 previousPlayer = this.player;
            if (previousPlayer != null) {
                previousPlayer.J();
            }
        } catch (Exception unused) {
        }

        new p_2(this);
        TextView textView = this.videoTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoTitle");
            throw null;
        }
        textView.setText(title);
        TextView textView2 = this.videoTitle;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoTitle");
            throw null;
        }
        // TextView marquee scrolling only runs while the view is selected.
        textView2.setSelected(true);

        q_2 playerBuilder = new q_2(this);
        k_2.d(!playerBuilder.t);
        playerBuilder.t = true;
        e0_2 newPlayer = new e0_2(playerBuilder);

        // The new player replaces the field before it is attached to the view, so every later step
        // in this method works on it.
        this.player = newPlayer;

        VideoPlayerBinding binding = getBinding();

        e0_2 attachedPlayer = this.player;
        if (attachedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        DoubleTapPlayerView doubleTapPlayerView = binding.playerView;
        doubleTapPlayerView.setPlayer(attachedPlayer);
        // Touches on the player view go to PlayerTouchListener, which receives both this activity
        // and the binding.
        doubleTapPlayerView.setOnTouchListener(new PlayerTouchListener(this, binding));

        // Build a single media item for the video file
        n1.y_2 itemConfigBuilder = new n1.y_2();
        b0_2 drmBuilder = new b0_2();
        List streamKeys = Collections.emptyList();
        n1_2 emptyList = n1_2.B;
        g0_2 emptyMetadata = g0_2.A;
        k_2.d(drmBuilder.b == null || drmBuilder.a != null);
        // The item configuration is null only if videoUri is null, and its DRM part is built only
        // when drmBuilder.a is set.
        f0_2 itemConfiguration = videoUri != null
                ? new f0_2(videoUri, null, drmBuilder.a != null ? new c0_2(drmBuilder) : null, null, streamKeys, null,
                emptyList, null, C.TIME_UNSET) : null;
        k0_2 mediaItem = new k0_2("", new a0_2(itemConfigBuilder), itemConfiguration,
                new n1.e0_2(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, -3.4028235E38F,
                -3.4028235E38F), n0_2.f0, emptyMetadata);

        e0_2 playlistPlayer = this.player;
        if (playlistPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Replace the player's playlist with the new media item
        n1_2 mediaItems = l0_2.F(mediaItem);
        // Each media item is turned into a source by q.c; the loop treats A as the list's length,
        // here 1.
        playlistPlayer.X();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.A; i++) {
            k0_2 item = (k0_2) mediaItems.get(i);
            mediaSources.add(playlistPlayer.q.c(item));
        }
        playlistPlayer.X();
        playlistPlayer.y(playlistPlayer.g0);
        playlistPlayer.u();
        playlistPlayer.G++;
        ArrayList holders = playlistPlayer.o;
        // Every existing holder is removed, back to front so the remaining indices stay valid, and
        // the order array L.b is compacted to match.
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            w0_2 currentOrder = playlistPlayer.L;
            int[] oldIndices = currentOrder.b;
            int[] newIndices = new int[oldIndices.length - size];
            int removedCount = 0;
            // Entries pointing at removed holders (0 to size-1) are dropped, later ones shift down
            // by size, and negatives are kept. With size 2, an old array {3, 0, 1} keeps only 3,
            // stored as 1 at position 0. newIndices assumes exactly size entries fall in the
            // removed range.
            for (int j = 0; j < oldIndices.length; j++) {
                int index = oldIndices[j];
                if (index >= 0 && index < size) {
                    removedCount++;
                } else {
                    int target = j - removedCount;
                    if (index >= 0) {
                        index -= size;
                    }
                    newIndices[target] = index;
                }
            }
            // The new order's Random is seeded from the old one's next value, so it stays derived
            // from the same generator chain.
            long seed = currentOrder.a.nextLong();
            Random random = new Random(seed);
            playlistPlayer.L = new w0_2(newIndices, random);
        }
        // Each source becomes a z0_2 holder with the player's p flag, and a u1.c0_2 pair of its b
        // and a is inserted at the same index into holders, keeping both lists aligned.
        ArrayList newHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            a_2 source = (a_2) mediaSources.get(i);
            boolean flag = playlistPlayer.p;
            z0_2 holder = new z0_2(source, flag);
            newHolders.add(holder);
            Object uid = holder.b;
            a2.r_2 timeline = holder.a;
            holders.add(i, new u1.c0_2(uid, timeline));
        }
        // L is rebuilt through L.a with the new holder count before f1_2 is built from holders and
        // that order.
        playlistPlayer.L = playlistPlayer.L.a(newHolders.size());
        f1_2 playlist = new f1_2(holders, playlistPlayer.L);
        boolean isEmpty = playlist.r();
        int windowCount = playlist.D;
        // The throw happens only when r() is false and D is -1 or less; onCreate's catch then
        // closes the screen.
        if (!isEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstIndex = playlist.a(playlistPlayer.F);
        b1_2 playbackInfo = playlistPlayer.F(playlistPlayer.g0, playlist,
                playlistPlayer.G(playlist, firstIndex, C.TIME_UNSET));
        int playbackState = playbackInfo.e;
        // Unless firstIndex is -1 or the state is already 1, the state becomes 2 when r() is false
        // and firstIndex is below D, otherwise 4. With one item, firstIndex 0 and D 1, it becomes
        // 2.
        if (firstIndex != -1 && playbackState != 1) {
            if (!playlist.r() && firstIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        b1_2 newPlaybackInfo = playbackInfo.g(playbackState);
        long startPosition = q1.b0_2.F(C.TIME_UNSET);
        w0_2 shuffleOrder = playlistPlayer.L;
        // Message 17 carries the new holders, order, first index and start position to k.E and is
        // sent by b(); U then applies the new playback info.
        playlistPlayer.k.E.a(17, new h0_2(newHolders, shuffleOrder, firstIndex, startPosition)).b();
        playlistPlayer.U(newPlaybackInfo, 0, 1,
                !playlistPlayer.g0.b.a.equals(newPlaybackInfo.b.a) && !playlistPlayer.g0.a.r(), 4,
                playlistPlayer.v(newPlaybackInfo), -1, false);

        e0_2 preparedPlayer = this.player;
        if (preparedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // I() runs once the playlist is in place and before startPlayback.
        preparedPlayer.I();

        startPlayback();

        e0_2 listenedPlayer = this.player;
        if (listenedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        // The listener gets the same content URI that the media item was built from.
        listenedPlayer.l.a(new PlayerStateListener(this, videoUri));

        // Reapplies the current mode, so a reload keeps the user's choice; on first load
        // isFullScreen is false and the video fits.
        setFullScreen(this.isFullScreen);

        e0_2 audioPlayer = this.player;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        audioPlayer.X();
        // The enhancer is bound to the player's audio session id, so it affects only this video's
        // sound. It is kept so onDestroy can release it.
        loudnessEnhancer = new LoudnessEnhancer(audioPlayer.X);
        loudnessEnhancer.setEnabled(true);

        // getClass() throws NullPointerException when the layout has no exo_progress view, before
        // the listener is added to its U collection.
        DefaultTimeBar defaultTimeBar = findViewById(R.id.exo_progress);
        TimeBarScrubListener listener = new TimeBarScrubListener(this);
        defaultTimeBar.getClass();
        defaultTimeBar.U.add(listener);
    }

    /**
     * Does nothing before loadVideo has created a player. Shows the pause icon, passes A() to A.e
     * with true, then calls T with that result and 1 when it equals 1, otherwise 2: a result of 0
     * gives T(0, 2, true).
     */
    public final void startPlayback() {
        if (this.player != null) {
            ImageButton imageButton = this.playPauseBtn;
            if (imageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playPauseBtn");
                throw null;
            }
            imageButton.setImageResource(R.drawable.player_pause_icon);
            e0_2 currentPlayer = this.player;
            if (currentPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            currentPlayer.X();
            int state = currentPlayer.A();
            int focusResult = currentPlayer.A.e(state, true);
            currentPlayer.T(focusResult, focusResult != 1 ? 2 : 1, true);
        }
    }

    /**
     * Mirror of startPlayback: shows the play icon and calls T with A.e(state, false), 1 and
     * false.
     */
    public final void pausePlayback() {
        if (this.player != null) {
            ImageButton imageButton = this.playPauseBtn;
            if (imageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playPauseBtn");
                throw null;
            }
            imageButton.setImageResource(R.drawable.player_play_icon);
            e0_2 currentPlayer = this.player;
            if (currentPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            currentPlayer.X();
            int state = currentPlayer.A();
            currentPlayer.T(currentPlayer.A.e(state, false), 1, false);
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Android's focus loss codes are all negative (-1, -2, and -3 for may-duck), so every loss
        // pauses; regaining focus (1) does not resume.
        if (focusChange <= 0) {
            pausePlayback();
        }
    }

    /**
     * Does nothing while player is null. FILL stretches the view to the screen and sets cropping
     * scale mode; FIT letterboxes and sets plain fit. Both store the mode in V before M(2, 4,
     * mode) and swap the button icon; isFullScreen itself is not changed here.
     */
    public final void setFullScreen(boolean isFullScreen) {
        if (this.player != null) {
            if (isFullScreen) {
                getBinding().playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                e0_2 currentPlayer = this.player;
                if (currentPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                currentPlayer.X();
                currentPlayer.V = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
                currentPlayer.M(2, 4, C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                ImageButton imageButton = this.fullScreenBtn;
                if (imageButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenBtn");
                    throw null;
                }
                imageButton.setImageResource(R.drawable.fullscreen_exit_icon);
                return;
            }
            getBinding().playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            e0_2 currentPlayer2 = this.player;
            if (currentPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            currentPlayer2.X();
            currentPlayer2.V = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
            currentPlayer2.M(2, 4, C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            ImageButton imageButton2 = this.fullScreenBtn;
            if (imageButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullScreenBtn");
                throw null;
            }
            imageButton2.setImageResource(R.drawable.fullscreen_icon);
        }
    }

    /**
     * Saves the level on every call, so the last gesture survives restarts, then sets window
     * brightness to level/30: 30 gives 1.0, 15 gives 0.5, 0 gives 0.0. Callers keep levels within
     * 0 to 30.
     */
    public final void setBrightness(int level) {
        AppSettings settings = this.sharePreference;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
            throw null;
        }

        settings.editor.putInt("brightness", level).apply();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = level * 0.033333335f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Starts playback again on return from a stop when f() is false, the inverse of onPause's
     * test.
     */
    @Override
    public final void onRestart() {
        e0_2 currentPlayer = this.player;
        if (currentPlayer != null && !currentPlayer.f()) {
            startPlayback();
        }
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        AudioController audio = this.audioController;
        if (audio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioController");
            throw null;
        }
        // On API 26 and up the request is stored on the controller so onDestroy can pass the same
        // object to u1.b_2.n. Focus is requested on every resume and given back only in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
            AudioFocusRequest build = u1.b_2.f().setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(attributes).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            audio.focusRequest = build;
            u1.b_2.r(audio.audioManager, build);
        } else {
            // Stream 3 is STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN in this pre-API-26 call.
            audio.audioManager.requestAudioFocus(this, 3, 1);
        }

        // A saved level is applied to this window on each resume; -1 leaves the system brightness
        // in charge.
        int i = brightness;
        if (i != -1) {
            setBrightness(i);
        }
    }

    @Override
    public final void onPause() {
        Log.d("TAG", "onPause: ");
        e0_2 currentPlayer = this.player;
        // Pauses, switching the button to the play icon, only when f() reports true.
        if (currentPlayer != null && currentPlayer.f()) {
            pausePlayback();
        }
        super.onPause();
    }

    /**
     * Teardown order: the player first, then the enhancer bound to its session, then audio focus.
     * The focus request is abandoned only if onResume stored one; below API 26 the listener itself
     * is abandoned.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        e0_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.X();
            currentPlayer.A.e(1, currentPlayer.z());
            currentPlayer.R(null);
            Object emptyCues = p1.c_2.z;
            n1_2 emptyList = n1_2.B;
            long j = currentPlayer.g0.r;
            currentPlayer.b0 = new p1.c_2(j, emptyList);

            e0_2 releasedPlayer = this.player;
            if (releasedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            releasedPlayer.J();
        }
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
        }
        AudioController audio = this.audioController;
        if (audio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioController");
            throw null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = audio.focusRequest;
            if (audioFocusRequest != null) {
                u1.b_2.n(audio.audioManager, audioFocusRequest);
            }
        } else {
            audio.audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * The gesture callbacks that do no work return false, so they consume nothing.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "p0");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "p0");
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "p1");
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "p0");
        // Each new touch clears the sum, so a step needs more than 50 px of movement within one
        // gesture.
        this.scrollDistance = 0.0F;
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "p0");
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(event2, "event1");
        // With no start event there is no position to test, so the scroll is accepted and ignored.
        if (event1 != null) {
            this.scrollDistance += distanceY;

            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            // The cast binds to density before the multiply, so density 2.75 gives 2 * 100 = 200
            // px, not 275.
            int borderSize = (int) Resources.getSystem().getDisplayMetrics().density * 100;
            // Swipes starting within the border of any edge are rejected. For a 1080 x 2400 screen
            // at density 3 the border is 300 px, so x must start between 300 and 780 and y between
            // 300 and 2100.
            if (event1.getX() < borderSize || event1.getY() < borderSize || event1.getX() > width - borderSize || event1.getY() > height - borderSize) {
                return false;
            }

            // A step fires only for mostly vertical movement once more than 50 px has built up;
            // the start x picks the side, left half for brightness and right half for volume.
            if (Math.abs(distanceX) < Math.abs(distanceY) && Math.abs(this.scrollDistance) > 50.0F) {
                if (event1.getX() < width / 2) {
                    getBinding().brightnessText.setVisibility(View.VISIBLE);
                    getBinding().volumeText.setVisibility(View.GONE);
                    // A positive distanceY means the finger moved up, which raises brightness.
                    // Values outside 0..30 are rejected, so the level stays in that range. With no
                    // saved level (-1), steps start from the system brightness (0..255) on 0..30.
                    if (brightness == -1) {
                        // Integer math: a system value of 128 gives 128 * 30 / 255 = 15, and 255
                        // (also the default) gives 30.
                        brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 30 / 255;
                    }
                    int i = distanceY > 0.0f ? brightness + 1 : brightness - 1;
                    if (i >= 0 && i < 31) {
                        brightness = i;
                    }
                    getBinding().brightnessText.setText(String.valueOf(brightness));
                    setBrightness(brightness);
                } else {
                    getBinding().brightnessText.setVisibility(View.GONE);
                    getBinding().volumeText.setVisibility(View.VISIBLE);
                    AudioController audio = this.audioController;
                    if (audio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioController");
                        throw null;
                    }

                    // The upper clamp uses the music stream's maximum, read again on each step.
                    int maxVolume = audio.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Volume moves one step per threshold from the music stream's (3) current level
                    // and is clamped to 0..max. It is written with no flags, so no system volume UI
                    // appears.
                    volume = audio.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int newVolume = distanceY > 0.0f ? volume + 1 : volume - 1;
                    if (newVolume >= 0 && newVolume <= maxVolume) {
                        volume = newVolume;
                    }
                    getBinding().volumeText.setText(String.valueOf(volume));

                    AudioController audio2 = this.audioController;
                    if (audio2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioController");
                        throw null;
                    }
                    audio2.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
                // Resetting after each step means a long swipe changes the level by one for every
                // stretch of more than 50 px.
                this.scrollDistance = 0.0f;
            }
        }
        // Returns true for any gesture that starts outside the border, whether or not a step was
        // taken.
        return true;
    }

    /**
     * Every view access goes through here; it throws an uninitialized-property exception if
     * mBinding is not yet set, as onCreate's setContentView would then do.
     */
    public final VideoPlayerBinding getBinding() {
        VideoPlayerBinding binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

}
