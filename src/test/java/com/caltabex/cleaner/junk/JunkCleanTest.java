/*
 * Robolectric tests drive both junk-clean screens over seven files with distinct sizes from 100 to
 * 700 bytes. Because each size is distinct, every expected total identifies exactly which files
 * were counted. setUp clears the static result groups of ScanFinishedTask and the static
 * scannedItems list, so results from one test's scan cannot show up in the next. The A tests cover
 * scan display, reuse of a recent scan and cleaning. The B test covers the category list,
 * cleaning, the back press blocked during cleaning, and the toast shown for an emptied category.
 */
package com.caltabex.cleaner.junk;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;

import adapters.JunkAdapter;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import b7.ScanFinishedTask;
import com.caltabex.cleaner.activities.SuccessActivity;
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import databinding.ActivityJunkCleanBinding;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import models.JunkCategory;
import o7.JunkCleanBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private File cache, residual, thumb, apk, log, temp, keep;

    @Before
    public void setUp() throws Exception {
        grantStorage();
        // These lists are static, so they outlive each activity and must be emptied before every
        // test.
        for (ArrayList<?> group : ScanFinishedTask.Companion.groups()) group.clear();
        JunkCleanActivity.scannedItems = new ArrayList<>();
        cache = file("Android/data/" + app().getPackageName() + "/cache/c.bin", "x".repeat(100));
        residual = file("Android/data/com.gone.app/files/r.dat", "x".repeat(200));
        thumb = file("DCIM/.thumbnails/t.jpg", "x".repeat(300));
        apk = file("Download/a.apk", "x".repeat(400));
        log = file("logs/l.log", "x".repeat(500));
        temp = file("Download/t.tmp", "x".repeat(600));
        // keep lies outside every junk location, so it must survive every clean.
        keep = file("Documents/keep.txt", "x".repeat(700));
    }

    private static String size(long bytes) {
        // Formatter picks the unit, so sizes of a kilobyte or more are compared through it rather
        // than as hard-coded text.
        return Formatter.formatFileSize(app(), bytes);
    }

    private static List<String> sizes(JunkCleanBinding b) {
        return Stream.of(b.getSizeTexts()).map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    private static JunkCleanActivity scanned() {
        JunkCleanActivity a = start(JunkCleanActivity.class);
        // The scan counts as complete once the progress text reads 100%.
        await(() -> "100%".equals(a.binding.progressText.getText().toString()));
        return a;
    }

    @Test
    public void junkA_scansSixGroupsWithSizesAndGroupsExpand() {
        log.delete();
        JunkCleanActivity a = scanned();
        JunkCleanBinding b = a.binding;
        // Log was deleted before the scan, so its group shows 0 B. The total 1600 is
        // 100+200+300+400+600.
        assertEquals(List.of("100 B", "200 B", "300 B", "400 B", "0 B", "600 B"), sizes(b));
        assertEquals(size(1600), b.totalSizeText.getText().toString());
        assertEquals(1, b.thumbnailList.getAdapter().getItemCount());
        // A finished scan stores its time under last_scan.
        assertTrue(a.getSettings().prefs.getLong("last_scan", 0) > 0);

        // The arrow's parent is the clickable group header. Clicking it twice expands the APK list
        // and then collapses it again.
        View header = (View) b.apkArrow.getParent();
        header.performClick();
        assertEquals(View.VISIBLE, b.apkList.getVisibility());
        header.performClick();
        assertEquals(View.GONE, b.apkList.getVisibility());
        ((View) b.logArrow.getParent()).performClick();
        assertEquals(View.GONE, b.logList.getVisibility());
    }

    @Test
    public void junkA_recentScanIsShownAgainOlderOneRescans() throws Exception {
        scanned().finish();
        file("Download/b.apk", "x".repeat(50));
        // The new scan ignores the 50-byte b.apk and still shows one APK of 400 B. This shows the
        // recent result is reused rather than rescanned.
        JunkCleanActivity again = scanned();
        assertEquals("400 B", again.binding.apkSizeText.getText().toString());
        assertEquals(1, again.binding.apkList.getAdapter().getItemCount());

        // Backdating last_scan by 601 seconds makes the scan stale, so the next start rescans and
        // counts 400+50.
        again.getSettings().prefs.edit().putLong("last_scan", System.currentTimeMillis() - 601_000).apply();
        JunkCleanActivity old = start(JunkCleanActivity.class);
        await(() -> "450 B".equals(old.binding.apkSizeText.getText().toString()));

        // With the static results cleared, even a fresh timestamp leads to a rescan, so reuse
        // needs cached results as well as a recent time.
        for (ArrayList<?> group : ScanFinishedTask.Companion.groups()) group.clear();
        JunkCleanActivity.scannedItems = new ArrayList<>();
        old.getSettings().prefs.edit().putLong("last_scan", System.currentTimeMillis()).apply();
        JunkCleanActivity restarted = start(JunkCleanActivity.class);
        await(() -> "450 B".equals(restarted.binding.apkSizeText.getText().toString()));
    }

    @Test
    public void junkA_cleanDeletesSelectedGroupsThenShowsResult() {
        JunkCleanActivity a = scanned();
        // Tapping the APK label deselects that group, so apk is kept while the other groups are
        // cleaned.
        a.binding.apkLabel.performClick();
        a.binding.cleanButton.performClick();
        // A back press during cleaning only shows a toast and does not close the screen.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(a.getString(R.string.cleaning_in_process), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        await(a::isFinishing);
        for (File f : List.of(cache, residual, thumb, log, temp)) assertFalse(f.getPath(), f.exists());
        assertTrue(apk.exists());
        assertTrue(keep.exists());
        Intent next = nextStarted();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // 1700 is 100+200+300+500+600, every cleaned file except the deselected 400-byte apk.
        assertEquals(1700, next.getLongExtra("totalSize", 0));
        assertEquals(256, next.getIntExtra("type", 0));
    }

    @Test
    public void junkB_scansFourCategoriesCleansAndSaysCleared() {
        com.caltabex.cleaner.ui.activities.junkclean.JunkCleanActivity a =
                start(com.caltabex.cleaner.ui.activities.junkclean.JunkCleanActivity.class);
        ActivityJunkCleanBinding b = a.getBinding();
        JunkAdapter adapter = (JunkAdapter) b.recyclerviewJunk.getAdapter();
        await(() -> b.progressBar.getVisibility() == View.GONE);
        // The four categories come in adapter order. The first sums 200+300+500 to 1000 bytes, and
        // the rest hold 600, 100 and 400. The total is 2100.
        assertEquals(List.of(size(1000), "600 B", "100 B", "400 B"), categorySizes(adapter));
        assertEquals("100%", b.tvPercent.getText().toString());
        assertEquals(size(2100), b.tvSize.getText().toString());
        assertTrue(texts(a).contains(a.getString(R.string.apk_cache_files) + "\n400 B"));

        // Unticking the fourth category keeps the apk. After cleaning, only that category still
        // shows its 400 B.
        b.recyclerviewJunk.getChildAt(3).findViewById(R.id.junkCheck).performClick();
        b.btnClean.performClick();
        // The test waits for both the flag to clear and temp to disappear, so it checks only after
        // deletion has really happened.
        await(() -> !a.getCleaningInProcessFlag() && !temp.exists());
        for (File f : List.of(cache, residual, thumb, log, temp)) assertFalse(f.getPath(), f.exists());
        assertTrue(apk.exists() && keep.exists());
        assertEquals(List.of("0 B", "0 B", "0 B", "400 B"), categorySizes(adapter));
        assertEquals(View.GONE, b.cleanInProcess.getVisibility());

        // The state cleanJunkFiles holds while it deletes; a short clean may set and clear it in one looper task.
        a.setCleaningInProcessFlag(true);
        // Showing the overlay by hand sets up the state the back press is checked against.
        a.setCleaningVisible(true);
        assertEquals(View.VISIBLE, b.cleanInProcess.getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(a.getString(R.string.cleaning_in_process), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.setCleaningVisible(false);
        a.setCleaningInProcessFlag(false);

        idle();
        // The second category was emptied, so tapping it only shows the list-cleared toast.
        b.recyclerviewJunk.getChildAt(1).performClick();
        assertEquals(a.getString(R.string.list_is_cleared), ShadowToast.getTextOfLatestToast());
        b.imgBackDuplicate.performClick();
        assertTrue(a.isFinishing());
    }

    private static List<String> categorySizes(JunkAdapter adapter) {
        return adapter.getCurrentList().stream().map(JunkCategory::getSize).collect(Collectors.toList());
    }
}
