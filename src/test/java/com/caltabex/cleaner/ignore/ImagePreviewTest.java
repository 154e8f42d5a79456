/*
 * Robolectric tests for the two image preview activities. Each pages through a static path list,
 * starting at the path given in the intent, and shows previous and next arrows according to the
 * page. setUp writes three real 8x8 PNG files and clears both static lists, which would otherwise
 * keep entries from an earlier test. Each test fills a list and opens a preview on one path. It
 * then checks the first fully visible page and which arrows are shown after swipes and arrow taps.
 */
package com.caltabex.cleaner.ignore;

import static com.caltabex.cleaner.Screens.file;
import static com.caltabex.cleaner.Screens.intent;
import static com.caltabex.cleaner.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.activities.preview.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
    private final List<String> paths = new ArrayList<>();
    private List<String> b;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 3; i++) {
            // The file starts empty and is overwritten with an encoded bitmap, so each page has a
            // real PNG.
            File f = file("DCIM/p" + i + ".png", "");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getPath());
        }
        ImagePreviewActivity.imagePaths.clear();
        // The list exposed by the ui.activities preview's companion; the tests fill it for that
        // screen.
        b = com.caltabex.cleaner.ui.activities.preview.ImagePreviewActivity.Companion.getPaths();
        b.clear();
    }

    private static <T extends Activity> T open(Class<T> screen, String path) {
        return start(screen, intent(screen).putExtra("path", path));
    }

    private static void shows(Activity a, int page, boolean previous, boolean next) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The page must be fully visible, so a pager left half scrolled fails the check.
        assertEquals(page, ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(previous, a.findViewById(R.id.previousButton).isShown());
        assertEquals(next, a.findViewById(R.id.nextButton).isShown());
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Simulates a leftward swipe across 80% of the width. It presses at 90%, makes eight 10% moves
     * 20 ms apart, then lifts at 10%. The looper then runs for two seconds so any scroll animation
     * finishes.
     */
    private static void swipeLeft(Activity a) {
        View v = a.findViewById(R.id.recyclerView);
        float y = v.getHeight() / 2f, from = v.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from - i * v.getWidth() * 0.1f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, from - v.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void swipesAndSteps(Activity a) {
        // Opened on the middle path, the pager starts on page 1 of 3 with both arrows. A swipe
        // reaches the last page, where next hides. Previous steps back to page 0, where previous
        // hides.
        shows(a, 1, true, true);
        swipeLeft(a);
        shows(a, 2, true, false);
        tap(a, R.id.previousButton);
        shows(a, 1, true, true);
        tap(a, R.id.previousButton);
        shows(a, 0, false, true);
        tap(a, R.id.nextButton);
        shows(a, 1, true, true);
    }

    @Test
    public void imagePreviewA() {
        ImagePreviewActivity.imagePaths.addAll(paths);
        swipesAndSteps(open(ImagePreviewActivity.class, paths.get(1)));
    }

    @Test
    public void imagePreviewB() {
        b.addAll(paths);
        swipesAndSteps(open(com.caltabex.cleaner.ui.activities.preview.ImagePreviewActivity.class, paths.get(1)));
    }

    @Test
    public void arrowsFollowTheEndsAndASingleImageHasNone() {
        ImagePreviewActivity.imagePaths.addAll(paths);
        b.addAll(paths);
        shows(open(ImagePreviewActivity.class, paths.get(2)), 2, true, false);
        shows(open(com.caltabex.cleaner.ui.activities.preview.ImagePreviewActivity.class, paths.get(0)), 0, false, true);
        // Removing indexes 2 and 1 leaves only p0 in one list, and removing index 0 twice leaves
        // only p2 in the other. Each screen then has one image on page 0 and no arrows.
        ImagePreviewActivity.imagePaths.remove(2);
        ImagePreviewActivity.imagePaths.remove(1);
        b.remove(0);
        b.remove(0);
        shows(open(ImagePreviewActivity.class, paths.get(0)), 0, false, false);
        shows(open(com.caltabex.cleaner.ui.activities.preview.ImagePreviewActivity.class, paths.get(2)), 0, false, false);
    }
}
