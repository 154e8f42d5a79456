/*
 * Tests two file manager screens, one in activities.manager and one in ui.activities.manager. It
 * checks their storage and RAM lines, the per-category counts and byte totals for the files
 * written in setUp, and which screen and type extra each category card opens. setUp sets the
 * all-files access app-op to errored, so the first card tapped goes to PermissionActivity.
 * permissionThenList grants storage and resumes that screen to confirm it forwards to
 * DuplicateFinderActivity with the same type. After that grant, later cards open
 * DuplicateFinderActivity directly.
 */
package com.caltabex.cleaner.compressor;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.cleaner.activities.manager.FileManagerActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import databinding.ContentBinding;
import databinding.LayoutFilesBinding;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /**
     * Matches a used size with one decimal and an optional unit letter, a slash, then a
     * whole-number total, such as "3.0 GB/4 GB" or "12.5 GB/64 GB".
     */
    private static final String SIZES = "\\d+\\.\\d [KMGT]?B/\\d+ [KMGT]?B";

    @Before
    public void setUp() throws Exception {
        phone();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // With MANAGE_EXTERNAL_STORAGE errored for this app, the first category tap cannot go
        // straight to the list.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        // Each file's size is its content length. Photos total 2 + 1 = 3 B, documents 1 + 2 = 3 B,
        // and Download 3 + 4 + 3 = 10 B across three files.
        file("DCIM/a.jpg", "ab");
        file("DCIM/b.png", "c");
        file("Movies/m.mp4", "m");
        file("Music/s.mp3", "sss");
        file("Documents/d.pdf", "d");
        file("Documents/n.txt", "nn");
        file("Download/x.zip", "zip");
        file("Download/app.apk", "apk1");
        file("Download/other.bin", "bin");
    }

    /**
     * The default of -1 makes a missing type extra fail for any expected type.
     */
    private static void opens(Intent next, Class<?> screen, int type) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", -1));
    }

    private static void permissionThenList(Intent next, int type) {
        opens(next, PermissionActivity.class, type);
        ActivityController<PermissionActivity> p = Robolectric.buildActivity(PermissionActivity.class, next).setup();
        // The permission screen must not move on before storage is granted.
        assertNull(nextStarted());
        grantStorage();
        // Pausing and resuming lets the screen see the new grant, after which it opens the list
        // with the type it was given.
        p.pause().resume();
        opens(nextStarted(), DuplicateFinderActivity.class, type);
    }

    /** Used and total are of the storage whose free space is read, not a sum of other mounts. */
    private static String total() {
        // The total is formatted with the false flag, giving the whole-number form that SIZES
        // expects after the slash.
        return "/" + utils.FileUtils.formatSize(false, Environment.getExternalStorageDirectory().getTotalSpace());
    }

    /**
     * Joins several views' texts with "|" so a single assertEquals can check them all.
     */
    private static String join(TextView... views) {
        return Arrays.stream(views).map(v -> v.getText().toString()).collect(Collectors.joining("|"));
    }

    @Test
    public void fileManagerA_showsStorageRamCountsAndOpensCategories() {
        FileManagerActivity f = start(FileManagerActivity.class);
        ContentBinding c = f.binding.content;
        assertTrue(f.binding.storageUsage.getText().toString().matches(SIZES));
        assertTrue(f.binding.storageUsage.getText().toString().endsWith(total()));
        assertTrue(f.binding.storagePercent.getText().toString().matches("\\d+%"));
        // RAM reads 3 of 4 GB, which is 75%, matching the progress bar's 75.
        assertEquals("3.0 GB/4 GB|75%", join(f.binding.memoryUsage, f.binding.memoryPercent));
        assertEquals(75, f.binding.memoryProgress.getProgress());
        await(() -> c.apkSubtitle.getText().length() > 0);
        // Counts follow setUp. For example, photos are a.jpg and b.png, giving 2 files of 3 B, and
        // Download holds three files of 10 B.
        assertEquals("2 Files (3.0 B)|1 Files (1.0 B)|1 Files (3.0 B)|2 Files (3.0 B)|3 Files (10.0 B)|1 Files (4.0 B)",
                join(c.photoSubtitle, c.videoSubtitle, c.audioSubtitle, c.documentSubtitle, c.downloadSubtitle, c.apkSubtitle));
        c.videoCard.performClick();
        // The video card is tapped first, so it goes through the permission screen with type 8.
        // The photo and download cards then open the list directly with 2 and 1024.
        permissionThenList(nextStarted(), 8);
        c.photoCard.performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 2);
        c.downloadCard.performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 1024);
        f.binding.toolbarLayout.backButton.performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void fileManagerB_showsStorageRamCountsAndOpensTypes() {
        var f = start(com.caltabex.cleaner.ui.activities.manager.FileManagerActivity.class);
        LayoutFilesBinding c = f.getBinding().getLayoutFiles();
        assertTrue(f.getBinding().getTvStorageSize().getText().toString().matches(SIZES));
        assertTrue(f.getBinding().getTvStorageSize().getText().toString().endsWith(total()));
        assertEquals("3.0 GB/4 GB", f.getBinding().getTvRamSize().getText().toString());
        // The Others card turns visible once counting finishes, so the test waits for it before
        // reading the counts.
        await(() -> c.getCardOthers().getVisibility() == View.VISIBLE);
        // Here apk, zip and other files each have their own card, every one holding a single file
        // from Download, and photos are not listed.
        assertEquals("2 Files (3.0 B)|1 Files (1.0 B)|1 Files (3.0 B)|1 Files (4.0 B)|1 Files (3.0 B)|1 Files (3.0 B)",
                join(c.getTvDocumentsCount(), c.getTvVideosCount(), c.getTvAudiosCount(), c.getTvApkCount(), c.getTvZipCount(), c.getTvOthersCount()));
        c.getCardApk().performClick();
        // The apk card is tapped first, so it passes through the permission screen with type 2048.
        // Documents and audio then open directly with 4 and 16.
        permissionThenList(nextStarted(), 2048);
        c.getCardDocuments().performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 4);
        c.getCardAudios().performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 16);
        f.getBinding().getBtnBack().performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void darkModeColoursBothFileManagers() {
        // Both screens should paint their dark background and show RAM text in white.
        app().getSharedPreferences("app_settings", 0).edit().putBoolean("isDarkMode", true).commit();
        FileManagerActivity f = start(FileManagerActivity.class);
        assertEquals(Color.parseColor("#0A0E21"), ((ColorDrawable) f.binding.root.getBackground()).getColor());
        assertEquals(Color.WHITE, f.binding.memoryUsage.getCurrentTextColor());
        var k = start(com.caltabex.cleaner.ui.activities.manager.FileManagerActivity.class);
        assertEquals(app().getColor(R.color.dark_color_bg_screen), ((ColorDrawable) k.getBinding().root.getBackground()).getColor());
        assertEquals(Color.WHITE, k.getBinding().getTvRamSize().getCurrentTextColor());
    }
}
