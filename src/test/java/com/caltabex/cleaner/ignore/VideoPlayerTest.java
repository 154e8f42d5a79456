/*
 * Robolectric tests for the two video player activities. They play the file in the filePath extra
 * and show the name extra as the title. They offer play/pause, resize, rotation, control lock and
 * vertical swipes for brightness and volume. setUp creates the clip, saves brightness 10 in
 * app_settings, sets music volume to 5 and empties FileProvider's static cache by reflection, so
 * entries from an earlier test are not reused. Each screen is built through an ActivityController
 * kept in c, which the helpers use to find views and drive the lifecycle. plays runs the full
 * control sequence against either screen.
 */
package com.caltabex.cleaner.ignore;

import static com.caltabex.cleaner.Screens.app;
import static com.caltabex.cleaner.Screens.file;
import static com.caltabex.cleaner.Screens.idle;
import static com.caltabex.cleaner.Screens.intent;
import static com.caltabex.cleaner.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.activities.preview.VideoPlayerActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The ui.activities player, run through the same checks as the activities-package one.
     */
    private static final Class<? extends Activity> B = com.caltabex.cleaner.ui.activities.preview.VideoPlayerActivity.class;
    private String video;
    /**
     * Controller of the screen opened last. view(), tap() and shown() all act on it.
     */
    private ActivityController<? extends Activity> c;

    @Before
    public void setUp() throws Exception {
        video = file("Movies/clip.mp4", "v").getPath();
        prefs().edit().clear().putInt("brightness", 10).commit();
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("app_settings", 0);
    }

    private static AudioManager audio() {
        return app().getSystemService(AudioManager.class);
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start and resume, and idle runs any work the activity posted.
        c = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return c.get();
    }

    private Activity open(Class<? extends Activity> screen) {
        return open(screen, intent(screen).putExtra("filePath", video).putExtra("name", "Holiday"));
    }

    private PlayerView view() {
        return c.get().findViewById(R.id.playerView);
    }

    private void tap(int id) {
        c.get().findViewById(id).performClick();
        idle();
    }

    /**
     * Presses at across times the screen width, half way down, and moves up by dy pixels 50 ms
     * later; no UP event is sent. In these tests 0.4 of the width changes brightness, 0.6 changes
     * volume and 0.01 changes neither.
     */
    private void drag(float across, float dy) {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        float x = m.widthPixels * across, y = m.heightPixels / 2f;
        long t = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy, 0));
    }

    private String shown(int id) {
        TextView text = c.get().findViewById(id);
        // Hidden text reads as empty, so an empty result means the indicator is not on screen.
        return text.isShown() ? text.getText().toString() : "";
    }

    private void plays(Activity a, String uri) {
        Player player = view().getPlayer();
        assertTrue(texts(a).contains("Holiday"));
        assertEquals(uri, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.isPlaying());
        tap(R.id.playPauseBtn);
        assertFalse(player.isPlaying());
        tap(R.id.playPauseBtn);
        assertTrue(player.isPlaying());

        tap(R.id.fullScreenBtn);
        // Each fullscreen tap switches the resize mode between 3 and 0 and the scaling mode
        // between 2 and 1.
        assertEquals(3, view().getResizeMode());
        assertEquals(2, ((ExoPlayer) player).getVideoScalingMode());
        tap(R.id.fullScreenBtn);
        assertEquals(0, view().getResizeMode());
        assertEquals(1, ((ExoPlayer) player).getVideoScalingMode());

        tap(R.id.orientationBtn);
        // In portrait, rotate requests landscape; the last test checks the reverse.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());

        // Locking turns the player's controller off and hides the play button. Unlocking shows the
        // button again.
        tap(R.id.lockButton);
        assertFalse(view().getUseController());
        assertFalse(a.findViewById(R.id.playPauseBtn).isShown());
        tap(R.id.lockButton);
        assertTrue(a.findViewById(R.id.playPauseBtn).isShown());

        // Window brightness is the level over 30, so the saved 10 gives 10/30, about 0.33.
        assertEquals(10 / 30f, a.getWindow().getAttributes().screenBrightness, 0.01f);
        // A 60-pixel upward drag at 0.4 of the width raises brightness one step to 11. The new
        // level is saved and applied as 11/30.
        drag(0.4f, 60);
        assertEquals("11", shown(R.id.brightnessText));
        assertEquals(11, prefs().getInt("brightness", -1));
        assertEquals(11 / 30f, a.getWindow().getAttributes().screenBrightness, 0.01f);
        // At 0.6 of the width the same drag raises music volume from 5 to 6. The volume indicator
        // shows and the brightness one is hidden.
        drag(0.6f, 60);
        assertEquals("6", shown(R.id.volumeText));
        assertEquals("", shown(R.id.brightnessText));
        assertEquals(6, audio().getStreamVolume(AudioManager.STREAM_MUSIC));

        // Stop pauses playback and restart resumes it. After destroy the player is in STATE_IDLE.
        c.pause().stop();
        assertFalse(player.isPlaying());
        c.restart().start().resume();
        assertTrue(player.isPlaying());
        tap(R.id.backBtn);
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertFalse(player.isPlaying());
    }

    @Test
    public void videoPlayerA() {
        // This player plays a FileProvider content URI: the authority is the package name plus
        // .provider, with the path under the external root. The other player plays the raw file
        // path.
        plays(open(VideoPlayerActivity.class), "content://" + app().getPackageName() + ".provider/external/Movies/clip.mp4");
    }

    @Test
    public void videoPlayerB() {
        plays(open(B), video);
    }

    @Test
    public void systemBackClosesBoth() {
        // Calling onBackPressed directly on the activity also finishes both screens.
        open(VideoPlayerActivity.class).onBackPressed();
        assertTrue(c.get().isFinishing());
        open(B).onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void swipesStayInRangeAndIgnoreTheScreenEdge() {
        // Brightness starts at 30, and an upward drag still shows 30, so 30 is the top. Volume is
        // forced to 0 before a downward drag, which still shows 0. Both drags are clamped.
        prefs().edit().putInt("brightness", 30).commit();
        for (Class<? extends Activity> screen : asList(VideoPlayerActivity.class, B)) {
            open(screen);
            // A drag starting at 1% of the width changes nothing.
            drag(0.01f, 60);
            assertEquals("", shown(R.id.brightnessText));
            drag(0.4f, 60);
            assertEquals("30", shown(R.id.brightnessText));
            audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            drag(0.6f, -60);
            assertEquals("0", shown(R.id.volumeText));
            assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    @Test
    public void withNoSavedLevelBrightnessStepsFromTheSystemLevel() {
        // A result of 13 fits scaling 102 on the 0 to 255 system range to 12 of 30 (102 / 255 x 30
        // = 12), plus one step.
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        for (Class<? extends Activity> screen : asList(VideoPlayerActivity.class, B)) {
            prefs().edit().clear().commit();
            open(screen);
            drag(0.4f, 60);
            assertEquals("13", shown(R.id.brightnessText));
        }
    }

    @Test
    public void rotateTurnsALandscapeScreenUprightAndNoNameShowsTheDefaultTitle() {
        // +land puts the configuration in landscape before the screens open, so rotate requests
        // portrait. Without a name extra the title reads Video Player.
        RuntimeEnvironment.setQualifiers("+land");
        for (Class<? extends Activity> screen : asList(VideoPlayerActivity.class, B)) {
            Activity a = open(screen, intent(screen).putExtra("filePath", video));
            assertTrue(texts(a).contains("Video Player"));
            tap(R.id.orientationBtn);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        }
    }
}
