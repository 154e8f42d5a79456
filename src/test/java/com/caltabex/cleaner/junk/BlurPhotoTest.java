/*
 * Robolectric tests for the two blur-photo finders. They scan external storage for images, list
 * those under a clarity level in a three-column grid, and support select, drag-select, delete, a
 * filter dialog and back handling. setUp grants storage, resets static state and writes
 * checkerboard PNGs with contrast 100, 6 and 0. It also writes a text file and a flat PNG in a dot
 * folder. Before any level is set, only the visible flat image is listed, so the text file and the
 * dot folder are skipped. A level of 100 also admits the contrast-6 image but not the contrast-100
 * one.
 */
package com.caltabex.cleaner.junk;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.PhotoAdapter;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.caltabex.cleaner.activities.FindBlurPhotoActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import t6.ScanTask;
import utils.Photo;
import utils.PhotoCache;
import x7.BackgroundExecutor;

@RunWith(RobolectricTestRunner.class)
public class BlurPhotoTest {
    /**
     * Images written in setUp; of these, only flat is listed before the level is raised.
     */
    private File sharp, mid, flat;

    /** A 64x64 grey checkerboard of 8-pixel squares, contrast grey levels above and below 128. */
    private static File png(String path, int contrast) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // (x / 8 + y / 8) % 2 alternates 8-pixel squares. Contrast 100 gives grey levels
                // 228 and 28, while contrast 0 gives a uniform 128 with no edges.
                int v = 128 + ((x / 8 + y / 8) % 2 == 0 ? contrast : -contrast);
                bitmap.setPixel(x, y, Color.rgb(v, v, v));
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void setUp() throws Exception {
        grantStorage();
        // Results, cached blur photos and the stop flag are static and survive between tests in
        // one process, so they are reset before each scan.
        BackgroundExecutor.results.clear();
        PhotoCache.INSTANCE.getBlurPhotos().clear();
        ScanTask.stopped = false;
        sharp = png("DCIM/sharp.png", 100);
        mid = png("DCIM/mid.png", 6);
        flat = png("Pictures/flat.png", 0);
        file("Pictures/notes.txt", "not a photo");
        // No test lists this image, so the scan skips images under a dot folder.
        png(".hidden/flat.png", 0);
    }

    private static Set<String> paths(PhotoAdapter adapter) {
        return adapter.getCurrentList().stream().map(Photo::getPath).collect(Collectors.toSet());
    }

    private static long selected(PhotoAdapter adapter) {
        return adapter.getCurrentList().stream().filter(Photo::isSelected).count();
    }

    /**
     * Long-press drag: DOWN lands on the from cell, then MOVE and UP land on the to cell one
     * millisecond past the long-press timeout. The tests expect this to select both cells. idle
     * first lays out the children being read.
     */
    private static void drag(RecyclerView list, int from, int to) {
        idle();
        View a = list.getChildAt(from), b = list.getChildAt(to);
        long down = SystemClock.uptimeMillis(), late = down + ViewConfiguration.getLongPressTimeout() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a.getX() + 5, a.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, late, MotionEvent.ACTION_MOVE, b.getX() + 5, b.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, late, MotionEvent.ACTION_UP, b.getX() + 5, b.getY() + 5, 0));
    }

    /**
     * Acts on the latest dialog, the filter dialog. Moving the seek bar makes the clarity label
     * end with [<level]. Find again closes the dialog, and the level is saved as clarityLevel.
     */
    private static void setClarity(int level) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(level);
        assertTrue(((TextView) dialog.findViewById(R.id.clarity)).getText().toString().endsWith("[<" + level + "]"));
        dialog.findViewById(R.id.findAgain).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(level, app().getSharedPreferences("app_settings", 0).getInt("clarityLevel", 50));
    }

    private static FindBlurPhotoActivity scannedA() {
        FindBlurPhotoActivity a = start(FindBlurPhotoActivity.class);
        // The scan is treated as done once the progress layout hides.
        await(() -> a.binding.progressLayout.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void blurA_listsBlurryPhotosInThreeColumnsAndKeepsThem() throws Exception {
        FindBlurPhotoActivity a = scannedA();
        assertEquals(Set.of(flat.getPath()), paths(a.adapter));
        assertEquals(3, ((GridLayoutManager) a.binding.recyclerView.getLayoutManager()).getSpanCount());
        // With the single image scanned, progress reads 100%.
        assertEquals("100%", a.binding.percentText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());

        // A new flat image added after the first scan is not picked up. The second screen shows
        // the earlier result at once, with no progress layout.
        png("Pictures/flat2.png", 0);
        FindBlurPhotoActivity again = start(FindBlurPhotoActivity.class);
        assertEquals(View.GONE, again.binding.progressLayout.getVisibility());
        assertEquals(Set.of(flat.getPath()), paths(again.adapter));
        assertTrue(again.optionsMenu.findItem(R.id.menuSelection).isVisible());
    }

    @Test
    public void blurA_selectDragDeleteAndFilterScansAgain() throws Exception {
        // Contrast 1 and 2 images also count as blurry, so three photos are listed.
        File flat1 = png("Pictures/flat1.png", 1), flat2 = png("Pictures/flat2.png", 2);
        FindBlurPhotoActivity a = scannedA();
        assertEquals(3, a.adapter.getItemCount());
        // The selection menu item toggles: the first click selects all three, the second clears
        // them.
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        assertEquals(3, selected(a.adapter));
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        assertEquals(0, selected(a.adapter));

        // Dragging across the first two cells selects exactly those two.
        drag(a.binding.recyclerView, 0, 1);
        assertEquals(2, selected(a.adapter));
        Set<String> kept = a.adapter.getCurrentList().stream().filter(p -> !p.isSelected()).map(Photo::getPath).collect(Collectors.toSet());
        // Empty deletes the selected photos from the list and from disk. Only the unselected photo
        // is listed afterwards, and only one of the three files still exists.
        a.binding.emptyButton.performClick();
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals(kept, paths(a.adapter));
        assertEquals(1, List.of(flat, flat1, flat2).stream().filter(File::exists).count());

        // Raising the level to 100 rescans. The list grows to two with the contrast-6 image, and
        // the sharp file is untouched.
        shadowOf(a).clickMenuItem(R.id.menuFilter);
        setClarity(100);
        await(() -> a.binding.progressLayout.getVisibility() == View.GONE && a.adapter.getItemCount() == 2);
        assertTrue(paths(a.adapter).contains(mid.getPath()));
        assertTrue(sharp.exists());
    }

    @Test
    public void blurA_backDuringScanAsksToStopThenBackCloses() {
        FindBlurPhotoActivity a = scannedA();
        // Find restarts the scan; back while it runs asks before stopping.
        a.binding.findButton.performClick();
        assertEquals(View.VISIBLE, a.binding.progressLayout.getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.stop_finding_blur_photo_dec), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Cancel closes the dialog and leaves ScanTask.stopped false, so the scan goes on.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ScanTask.stopped);

        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog stop = ShadowDialog.getLatestDialog();
        // Confirming sets the stop flag but keeps the screen open. Once the scan ends, back
        // finishes it.
        stop.findViewById(R.id.positive).performClick();
        assertFalse(stop.isShowing());
        assertTrue(ScanTask.stopped);
        assertFalse(a.isFinishing());

        await(() -> a.binding.progressLayout.getVisibility() == View.GONE);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void blurB_listsBlurryPhotosInThreeColumnsAndKeepsThem() throws Exception {
        // This finder is read through view ids instead of a binding. scannedB waits until btnCheck
        // hides and the grid has items.
        com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity a = scannedB(start(com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity.class));
        RecyclerView grid = a.findViewById(R.id.rvPhotos);
        assertEquals(Set.of(flat.getPath()), paths((PhotoAdapter) grid.getAdapter()));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("100%", ((TextView) a.findViewById(R.id.tvProgress)).getText().toString());

        png("Pictures/flat2.png", 0);
        // visible() attaches the window, so the menu item's view can be found by id. The reopened
        // screen shows the earlier single result.
        com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity again = Robolectric.buildActivity(com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity.class).setup().visible().get();
        await(() -> again.findViewById(R.id.menuSelection) != null);
        assertEquals(View.GONE, again.findViewById(R.id.btnCheck).getVisibility());
        assertEquals(Set.of(flat.getPath()), paths((PhotoAdapter) ((RecyclerView) again.findViewById(R.id.rvPhotos)).getAdapter()));
    }

    private static com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity scannedB(com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity a) {
        await(() -> a.findViewById(R.id.btnCheck).getVisibility() == View.GONE
                && ((RecyclerView) a.findViewById(R.id.rvPhotos)).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void blurB_selectDragFilterAndBack() throws Exception {
        File flat1 = png("Pictures/flat1.png", 1), flat2 = png("Pictures/flat2.png", 2);
        // A controller keeps the same instance available after the filter triggers a rescan.
        ActivityController<com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity> screen = Robolectric.buildActivity(com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity.class).setup();
        com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity a = scannedB(screen.get());
        RecyclerView grid = a.findViewById(R.id.rvPhotos);
        PhotoAdapter adapter = (PhotoAdapter) grid.getAdapter();
        await(() -> adapter.getItemCount() == 3);
        // Besides the menu item, btnSelectAll and btnDeselectAll set the selection directly.
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        assertEquals(3, selected(adapter));
        a.findViewById(R.id.btnDeselectAll).performClick();
        assertEquals(0, selected(adapter));
        a.findViewById(R.id.btnSelectAll).performClick();
        assertEquals(3, selected(adapter));
        a.findViewById(R.id.btnDeselectAll).performClick();

        // Dragging cells 1 and 2 gives the same two-photo selection.
        drag(grid, 1, 2);
        assertEquals(2, selected(adapter));
        // btnNext opens the filter dialog. The rescan at level 100 adds the contrast-6 image to
        // the three, giving four. No delete was requested, so all three flat files remain.
        a.findViewById(R.id.btnNext).performClick();
        setClarity(100);
        idle();
        com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity again = scannedB(screen.get());
        await(() -> ((RecyclerView) again.findViewById(R.id.rvPhotos)).getAdapter().getItemCount() == 4);
        assertTrue(paths((PhotoAdapter) ((RecyclerView) again.findViewById(R.id.rvPhotos)).getAdapter()).contains(mid.getPath()));
        assertTrue(flat.exists() && flat1.exists() && flat2.exists());

        again.findViewById(R.id.btnBack).performClick();
        assertTrue(again.isFinishing());
    }
}
