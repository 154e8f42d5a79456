/*
 * Runs the compressor screens under Robolectric: a gallery that lists photos to select, a
 * compressing screen that writes JPEG copies at a chosen quality, and a result screen that reports
 * sizes and opens a paging preview. Two sets of screens are tested. Those in activities.compressor
 * pass items through static selectedItems lists. Those in ui.activities.compressor pass them
 * through the companions' getSelectedItems and getResultItems. setUp clears all four lists and
 * writes three random-noise PNGs before each test, since the lists are static and outlive a single
 * test. Expected output sizes come from jpegSize, which re-encodes each source the same way.
 */
package com.caltabex.cleaner.compressor;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.caltabex.cleaner.activities.compressor.CompressResultActivity;
import com.caltabex.cleaner.activities.compressor.CompressingActivity;
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity;
import com.caltabex.cleaner.activities.compressor.PreviewCompressImageActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import model.MediaItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class CompressorTest {
    /**
     * KC holds the compressing screen class from the ui.activities.compressor package. It keeps
     * that class apart from the imported CompressingActivity of the same simple name, so tests can
     * start and assert on both.
     */
    private static final Class<com.caltabex.cleaner.ui.activities.compressor.CompressingActivity> KC = com.caltabex.cleaner.ui.activities.compressor.CompressingActivity.class;
    /**
     * KR holds the result screen class from the ui.activities.compressor package, kept apart from
     * the imported CompressResultActivity in the same way as KC.
     */
    private static final Class<com.caltabex.cleaner.ui.activities.compressor.CompressResultActivity> KR = com.caltabex.cleaner.ui.activities.compressor.CompressResultActivity.class;
    /**
     * a, b and c are real PNGs written in setUp. gone is a path in a's folder that is never
     * written, so a screen given it meets a missing file.
     */
    private File a, b, c, gone;

    /**
     * Writes a 64×64 PNG of seeded random opaque colours under external storage and returns the
     * file. The fixed seed gives each file the same bytes on every run, and each seed gives a
     * different image.
     */
    private static File photo(String path, int seed) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(seed);
        // ARGB_8888 keeps alpha in the top byte. OR-ing with 0xFF000000 sets it to full whatever
        // random int is drawn, so every pixel is opaque.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates the DCIM, Pictures or Camera folder before the stream opens. Without it,
        // FileOutputStream would throw for the missing parent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Decodes the source, encodes it as JPEG at the given quality into memory and returns the byte
     * count. Tests compare a written file's length to this, which matches only if the screen
     * encodes the same decoded bitmap at the same quality.
     */
    private static long jpegSize(File source, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(source.getPath()).compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.size();
    }

    /**
     * Collecting into a set makes the gallery comparison ignore order and repeats.
     */
    private static Set<String> paths(List<MediaItem> items) {
        return items.stream().map(i -> i.path).collect(Collectors.toSet());
    }

    /**
     * Simulates a drag from child `from` to child `to`: down 5 px inside the first child, then
     * move and up at the second. Indices are positions among attached child views, not adapter
     * positions.
     */
    private static void drag(RecyclerView list, int from, int to) {
        View x = list.getChildAt(from), y = list.getChildAt(to);
        // late is one millisecond past the long-press timeout, so the move and up events are
        // stamped strictly after the press should count as long.
        long down = SystemClock.uptimeMillis(), late = down + ViewConfiguration.getLongPressTimeout() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x.getX() + 5, x.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, late, MotionEvent.ACTION_MOVE, y.getX() + 5, y.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, late, MotionEvent.ACTION_UP, y.getX() + 5, y.getY() + 5, 0));
    }

    /**
     * True only when the view for that adapter position is laid out and lies wholly inside the
     * list's width. An item partly scrolled off either edge counts as not shown.
     */
    private static boolean shown(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        return item != null && item.getLeft() >= 0 && item.getRight() <= list.getWidth();
    }

    /**
     * Throws ClassCastException if the background is anything but a plain ColorDrawable.
     */
    private static int bg(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Returns the companion's list itself, so clearing or filling it here changes what the ui
     * compressing screen reads.
     */
    private static List<MediaItem> picked() {
        return com.caltabex.cleaner.ui.activities.compressor.CompressingActivity.Companion.getSelectedItems();
    }

    /**
     * Returns the companion's result list itself, so setUp's clear() empties what the ui result
     * screen shows.
     */
    private static List<MediaItem> results() {
        return com.caltabex.cleaner.ui.activities.compressor.CompressResultActivity.Companion.getResultItems();
    }

    /**
     * Every test passes a compressType and, where a next screen starts, checks the same value
     * arrives there.
     */
    private static Intent typed(Class<?> screen, int type) {
        return new Intent(app(), screen).putExtra("compressType", type);
    }

    /**
     * Sleeps 100 ms and idles, five times, about half a second in all. This lets work begun before
     * a cancel run and post its callbacks before the test checks that nothing was written or
     * started.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /**
     * setUp points the public directories at the storage root, so this my-videos folder under
     * Movies resolves inside the test's own storage.
     */
    private static File outDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "my-videos");
    }

    @Before
    public void setUp() throws Exception {
        phone();
        // Redirects public directories to the external storage root. This must come before any
        // screen resolves an output path, so outDir and the screens' output agree.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        grantStorage();
        // These static lists survive between tests in one process, so each is emptied before new
        // items are added.
        CompressingActivity.selectedItems.clear();
        CompressResultActivity.selectedItems.clear();
        picked().clear();
        results().clear();
        a = photo("DCIM/a.png", 1);
        b = photo("Pictures/b.png", 2);
        // c reuses a's file name a.png in a different folder, so two selected items share a name
        // but not a path.
        c = photo("Camera/a.png", 3);
        gone = new File(a.getParent(), "gone.png");
    }

    @Test
    public void galleryA_listsPhotosSelectsAndOpensCompressing() throws Exception {
        // A video file is written so the photo gallery must leave it out. The awaited set holds
        // only the three PNGs.
        file("Movies/clip.mp4", "video");
        MediaGalleryActivity g = start(MediaGalleryActivity.class, typed(MediaGalleryActivity.class, 1991));
        await(() -> paths(g.adapter.getItems()).equals(Set.of(a.getPath(), b.getPath(), c.getPath())));
        idle();
        RecyclerView list = g.binding.recyclerView;
        // The gallery lays photos out in a three-column grid.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(texts(g).contains("Photo Compressor"));
        // Clicking child 1 selects one photo, and the action button counts it as "Compress (1)".
        list.getChildAt(1).performClick();
        assertEquals("Compress (1)", ((TextView) g.binding.actionButton).getText().toString());
        Menu menu = ((Toolbar) g.binding.toolbarLayout.toolbar).getMenu();
        // The first menuSelection action selects all three photos, and the second clears the
        // selection, which hides the action button.
        menu.performIdentifierAction(R.id.menuSelection, 0);
        assertEquals(3, g.adapter.selected().size());
        menu.performIdentifierAction(R.id.menuSelection, 0);
        assertEquals(View.GONE, g.binding.actionButton.getVisibility());
        // Dragging from child 0 onto child 1 after a long press selects both cells it crosses,
        // giving two.
        drag(list, 0, 1);
        assertEquals(2, g.adapter.selected().size());
        g.binding.actionButton.performClick();
        Intent next = nextStarted();
        // The next screen is the compressing screen. It receives the same compressType and a copy
        // of the selection in CompressingActivity.selectedItems, compared as sets because the test
        // asserts no order.
        assertEquals(CompressingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1991, next.getIntExtra("compressType", 0));
        assertEquals(Set.copyOf(g.adapter.selected()), Set.copyOf(CompressingActivity.selectedItems));
    }

    @Test
    public void compressingA_writesPhotosAtChosenQualitySkipsMissingAndOpensResult() throws Exception {
        // gone sits at index 1 among four items, so the result list can be checked for a skipped
        // entry in its input position.
        CompressingActivity.selectedItems.addAll(List.of(new models.MediaItem(a), new models.MediaItem(gone), new models.MediaItem(b), new models.MediaItem(c)));
        CompressingActivity s = start(CompressingActivity.class, typed(CompressingActivity.class, 1991));
        // total leaves out gone, which has no bytes, yet the label still counts 4 photos, giving
        // "4 Photos, " followed by the formatted size of a+b+c.
        long total = a.length() + b.length() + c.length();
        await(() -> s.binding.selectedCountText.getText().toString().equals("4 Photos, " + FileUtils.formatSize(total)));
        // In photo mode the quality bar runs from 0 to 100 and starts at 75.
        assertEquals(100, s.binding.qualitySeekBar.getMax());
        assertEquals(75, s.binding.qualitySeekBar.getProgress());
        // specificSizeLayout shows the bar and autoModeLayout hides it. The test reselects
        // specific size before setting 40, so compression runs at 40 rather than in auto mode.
        s.binding.specificSizeLayout.performClick();
        assertEquals(View.VISIBLE, s.binding.qualitySeekBar.getVisibility());
        s.binding.autoModeLayout.performClick();
        assertEquals(View.GONE, s.binding.qualitySeekBar.getVisibility());
        s.binding.specificSizeLayout.performClick();
        s.binding.qualitySeekBar.setProgress(40);
        assertEquals(View.VISIBLE, s.binding.nextButton.getVisibility());
        s.binding.nextButton.performClick();
        // nextButton scrolls the preview list, so the first visible position moves past 0.
        await(() -> ((LinearLayoutManager) s.binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        s.binding.startButton.performClick();
        await(s::isFinishing);
        Intent result = nextStarted();
        assertEquals(CompressResultActivity.class.getName(), result.getComponent().getClassName());
        // The result list keeps input order: index 1 is the missing file, flagged isSkipped, and
        // the other three were compressed.
        List<Object> items = new ArrayList<>(CompressResultActivity.selectedItems);
        assertEquals(4, items.size());
        assertTrue(((MediaItem) items.get(1)).isSkipped);
        long compressed = 0;
        // Each written photo must be a .jpg in outDir whose length equals jpegSize at quality 40.
        // compressed sums these lengths for the extras check.
        for (Object o : List.of(items.get(0), items.get(2), items.get(3))) {
            models.MediaItem item = (models.MediaItem) o;
            assertTrue(item.outputPath.endsWith(".jpg"));
            assertEquals(outDir(), new File(item.outputPath).getParentFile());
            assertEquals(jpegSize(item.file, 40), new File(item.outputPath).length());
            compressed += new File(item.outputPath).length();
        }
        assertEquals(1991, result.getIntExtra("compressType", 0));
        // actualSize is the sum of the three existing originals, and compressSize is the sum of
        // the three JPEG outputs.
        assertEquals(total, result.getLongExtra("actualSize", 0));
        assertEquals(compressed, result.getLongExtra("compressSize", 0));
        assertTrue(compressed < total);
    }

    @Test
    public void compressingA_backWhileCompressingAsksAndStopCancels() throws Exception {
        CompressingActivity.selectedItems.add(new models.MediaItem(a));
        CompressingActivity s = start(CompressingActivity.class, typed(CompressingActivity.class, 1991));
        s.binding.startButton.performClick();
        // Back during compression shows a "Stop Compressing" dialog. Its cancel button closes the
        // dialog and leaves the screen running.
        s.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Stop Compressing", ((TextView) ask.findViewById(R.id.title)).getText().toString());
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing() || s.isFinishing());
        s.getOnBackPressedDispatcher().onBackPressed();
        // A second back followed by the positive button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(s.isFinishing());
        // After settling, no result screen may have started, and outDir must be absent or empty.
        settle();
        assertNull(nextStarted());
        assertFalse(outDir().exists() && outDir().list().length > 0);
    }

    @Test
    public void compressingB_writesPhotosAndOpensResult() throws Exception {
        List<MediaItem> picked = picked();
        // Items here are built from path strings, with gone in the middle of three.
        picked.addAll(List.of(new MediaItem(a.getPath()), new MediaItem(gone.getPath()), new MediaItem(b.getPath())));
        var s = start(KC, typed(KC, 1991));
        long total = a.length() + b.length();
        // The ui screen labels the selection as "3 Photos | size", with size covering only a and
        // b.
        await(() -> s.getBinding().selectionText.getText().toString().equals("3 Photos | " + FileUtils.formatSize(total)));
        assertEquals("Image", s.getBinding().mediaTypeText.getText().toString());
        RecyclerView list = s.getBinding().mediaRecyclerView;
        // Two nextArrow taps scroll until position 2 is fully shown. Two previousArrow taps return
        // until position 0 is shown and 2 is not.
        s.getBinding().nextArrow.performClick();
        s.getBinding().nextArrow.performClick();
        await(() -> shown(list, 2));
        s.getBinding().previousArrow.performClick();
        s.getBinding().previousArrow.performClick();
        await(() -> shown(list, 0) && !shown(list, 2));
        s.getBinding().specificSizeLayout.performClick();
        assertEquals(View.VISIBLE, s.getBinding().qualitySeekBar.getVisibility());
        // Quality 60 is set after choosing specific size, and b's output length is later checked
        // against jpegSize at 60.
        s.getBinding().qualitySeekBar.setProgress(60);
        s.getBinding().compressButton.performClick();
        await(s::isFinishing);
        Intent result = nextStarted();
        assertEquals(KR.getName(), result.getComponent().getClassName());
        List<MediaItem> done = results();
        assertEquals(3, done.size());
        assertTrue(done.get(1).isSkipped);
        // a's output file is named from its source name with the compress_video_ prefix and a .jpg
        // extension.
        assertTrue(done.get(0).outputPath.endsWith("compress_video_a.jpg"));
        assertEquals(jpegSize(b, 60), new File(done.get(2).outputPath).length());
        assertEquals(total, result.getLongExtra("actualSize", 0));
        // compressSize equals the summed lengths of the two written outputs. The skipped entry
        // adds nothing.
        assertEquals(new File(done.get(0).outputPath).length() + new File(done.get(2).outputPath).length(), result.getLongExtra("compressSize", 0));
    }

    @Test
    public void compressingB_backWhileCompressingAsksAndStopCancels() throws Exception {
        List<MediaItem> picked = picked();
        picked.addAll(List.of(new MediaItem(a.getPath()), new MediaItem(b.getPath())));
        // Built through a controller so the test can drive pause, stop and destroy after
        // cancelling.
        var ctl = Robolectric.buildActivity(KC, typed(KC, 1991)).setup();
        var s = ctl.get();
        s.getBinding().compressButton.performClick();
        s.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Stop Compressing", ((TextView) ask.findViewById(R.id.titleTextView)).getText().toString());
        // The ui dialog uses noTextView and yesTextView where the other screen uses cancel and
        // positive.
        ask.findViewById(R.id.noTextView).performClick();
        assertFalse(ask.isShowing() || s.isFinishing());
        s.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesTextView).performClick();
        assertTrue(s.isFinishing());
        // Destroying the screen and settling must leave both items without outputPath, outDir
        // empty and no result screen started.
        ctl.pause().stop().destroy();
        settle();
        assertNull(picked.get(0).outputPath);
        assertNull(picked.get(1).outputPath);
        assertFalse(outDir().exists() && outDir().list().length > 0);
        assertNull(nextStarted());
    }

    @Test
    public void resultA_showsSavingLocationItemsAndPreviewPagesThem() throws Exception {
        // a is added twice, so the result list holds four entries and repeats are kept.
        for (File f : List.of(a, b, c, a)) CompressResultActivity.selectedItems.add(new models.MediaItem(f));
        // Worked numbers: 1,200,000 B / 1024 / 1024 ≈ 1.14, shown as 1.1 MB. 300,000 / 1024 ≈
        // 292.97, shown as 293.0 KB. The bar reads 300,000 / 1,200,000 = 25. The saving of 900,000
        // / 1024 ≈ 878.9 KB is 75%.
        Intent intent = typed(CompressResultActivity.class, 1991).putExtra("actualSize", 1_200_000L).putExtra("compressSize", 300_000L);
        CompressResultActivity r = start(CompressResultActivity.class, intent);
        assertEquals("Size: 1.1 MB", r.binding.originalSizeText.getText().toString());
        assertEquals("Size: 293.0 KB", r.binding.compressedSizeText.getText().toString());
        assertEquals(25, r.binding.progressBar.getProgress());
        await(() -> r.binding.summaryText.getText().toString().equals("Saved 878.9 KB (75%)"));
        assertEquals("Storage Location : " + outDir().getPath(), r.binding.locationText.getText().toString());
        assertEquals(View.VISIBLE, r.binding.nextButton.getVisibility());
        assertEquals(4, r.binding.recyclerView.getAdapter().getItemCount());
        // Clicking item 1 opens the preview screen, which starts on page 1 of the same list.
        r.binding.recyclerView.getChildAt(1).performClick();
        Intent open = nextStarted();
        assertEquals(PreviewCompressImageActivity.class.getName(), open.getComponent().getClassName());

        PreviewCompressImageActivity p = start(PreviewCompressImageActivity.class, open);
        assertEquals(1, p.binding.viewPager.getCurrentItem());
        p.binding.nextButton.performClick();
        assertEquals(2, p.binding.viewPager.getCurrentItem());
        // Two previous taps from page 2 reach page 0, where the previous button becomes invisible.
        p.binding.previousButton.performClick();
        p.binding.previousButton.performClick();
        assertEquals(0, p.binding.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, p.binding.previousButton.getVisibility());
        p.binding.backButton.performClick();
        assertTrue(p.isFinishing());
        // startButton on the result screen finishes it.
        r.binding.startButton.performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void resultB_showsSizesAndItems() throws Exception {
        results().addAll(List.of(new MediaItem(a.getPath()), new MediaItem(b.getPath())));
        var r = start(KR, typed(KR, 1991).putExtra("actualSize", 1_200_000L).putExtra("compressSize", 300_000L));
        String shown = texts(r);
        // The message argument prints the whole shown text if the check fails.
        assertTrue(shown, shown.contains("1.1 MB\n") && shown.contains("293.0 KB\n") && shown.contains("Saved 878.9 KB (75%)"));
        assertEquals(2, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Unlike the other result screen, this one hides nextButton.
        assertEquals(View.GONE, r.findViewById(R.id.nextButton).getVisibility());
        r.findViewById(R.id.startButton).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void videosGoThroughTheEngineIntoTheirOutputAndAnEmptyRunHidesTheSaving() throws Exception {
        // The clip holds plain text rather than video. The test checks only that an output file
        // appears and that the sizes in the extras match the files.
        File clip = file("Movies/clip.mp4", "not really a video");
        // compressType 0 makes the gallery list only the clip and titles it "Video Compressor".
        MediaGalleryActivity g = start(MediaGalleryActivity.class, typed(MediaGalleryActivity.class, 0));
        await(() -> paths(g.adapter.getItems()).equals(Set.of(clip.getPath())));
        assertTrue(texts(g).contains("Video Compressor"));

        CompressingActivity.selectedItems.add(new models.MediaItem(clip));
        CompressingActivity s = start(CompressingActivity.class, typed(CompressingActivity.class, 0));
        // In video mode the bar runs from 0 to 4 and starts at 3.
        assertEquals(4, s.binding.qualitySeekBar.getMax());
        assertEquals(3, s.binding.qualitySeekBar.getProgress());
        s.binding.specificSizeLayout.performClick();
        idle();
        // Picks whichever label is further left and expects it to read "High Quality".
        TextView left = s.binding.highQualityLabel.getLeft() < s.binding.lowQualityLabel.getLeft() ? s.binding.highQualityLabel : s.binding.lowQualityLabel;
        assertEquals("High Quality", left.getText().toString());
        s.binding.qualitySeekBar.setProgress(4);
        // At step 4 the saving shown is length × 4 / 5 in integer bytes. The clip text is 18
        // bytes, so 18 × 4 / 5 = 14.
        assertEquals(FileUtils.formatSize(clip.length() * 4 / 5), s.binding.savedSizeText.getText().toString());
        s.binding.startButton.performClick();
        await(s::isFinishing);
        Intent result = nextStarted();
        String out = ((models.MediaItem) CompressingActivity.selectedItems.get(0)).outputPath;
        assertTrue(new File(out).isFile());
        assertEquals(clip.length(), result.getLongExtra("actualSize", 0));
        assertEquals(new File(out).length(), result.getLongExtra("compressSize", 0));

        // A second run with only the missing file produces a result of zero bytes.
        CompressingActivity.selectedItems.clear();
        CompressingActivity.selectedItems.add(new models.MediaItem(gone));
        CompressingActivity empty = start(CompressingActivity.class, typed(CompressingActivity.class, 1991));
        empty.binding.startButton.performClick();
        await(empty::isFinishing);
        CompressResultActivity r = start(CompressResultActivity.class, nextStarted());
        // With nothing compressed, the original size reads "Size: 0.0 B", and the bar and
        // compressed size are hidden.
        assertEquals("Size: 0.0 B", r.binding.originalSizeText.getText().toString());
        assertEquals(View.GONE, r.binding.progressBar.getVisibility());
        assertEquals(View.GONE, r.binding.compressedSizeText.getVisibility());
    }

    @Test
    public void darkModeColoursEveryCompressorScreen() {
        // commit writes the dark flag synchronously, so every screen started after it reads dark
        // mode.
        app().getSharedPreferences("app_settings", 0).edit().putBoolean("isDarkMode", true).commit();
        CompressingActivity.selectedItems.add(new models.MediaItem(a));
        // Screens in activities.compressor are expected to use #0A0E21, and those in ui.activities
        // the dark_color_bg_screen resource.
        int night = Color.parseColor("#0A0E21"), dark = app().getColor(R.color.dark_color_bg_screen);
        assertEquals(night, bg(start(MediaGalleryActivity.class).binding.root));
        assertEquals(night, bg(start(CompressingActivity.class, typed(CompressingActivity.class, 0)).binding.root));
        assertEquals(night, bg(start(CompressResultActivity.class, typed(CompressResultActivity.class, 0)).binding.root));
        assertEquals(dark, bg(start(KC).getBinding().root));
        Activity r = start(KR);
        // The ui result screen is read through its content view's first child instead of a
        // binding.
        assertEquals(dark, bg(((ViewGroup) r.findViewById(android.R.id.content)).getChildAt(0)));
    }
}
