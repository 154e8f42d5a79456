package com.caltabex.cleaner.compressor;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.cleaner.activities.manager.FileManagerActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    private static final String SIZES = "\\d+\\.\\d [KMGT]?B/\\d+ [KMGT]?B";

    @Before
    public void setUp() throws Exception {
        Field f = di.SingletonComponentImpl.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        phone();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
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

    private static void opens(Intent next, Class<?> screen, int type) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", -1));
    }

    /** The permission screen, once access is granted and it resumes, goes on to the chosen list. */
    private static void permissionThenList(Intent next, int type) {
        opens(next, PermissionActivity.class, type);
        ActivityController<PermissionActivity> p = Robolectric.buildActivity(PermissionActivity.class, next).setup();
        assertNull(nextStarted());
        grantStorage();
        p.pause().resume();
        opens(nextStarted(), DuplicateFinderActivity.class, type);
    }

    @Test
    public void fileManagerA_showsStorageRamCountsAndOpensCategories() {
        grantStorage();
        FileManagerActivity f = start(FileManagerActivity.class);
        assertTrue(f.binding.storageUsage.getText().toString().matches(SIZES));
        assertTrue(f.binding.storagePercent.getText().toString().matches("-?\\d+%"));
        assertEquals("3.0 GB/4 GB", f.binding.memoryUsage.getText().toString());
        assertEquals("75%", f.binding.memoryPercent.getText().toString());
        assertEquals(75, f.binding.memoryProgress.getProgress());
        await(() -> f.binding.content.apkSubtitle.getText().length() > 0);
        assertEquals("2 Files (3.0 B)", f.binding.content.photoSubtitle.getText().toString());
        assertEquals("1 Files (1.0 B)", f.binding.content.videoSubtitle.getText().toString());
        assertEquals("1 Files (3.0 B)", f.binding.content.audioSubtitle.getText().toString());
        assertEquals("2 Files (3.0 B)", f.binding.content.documentSubtitle.getText().toString());
        assertEquals("3 Files (10.0 B)", f.binding.content.downloadSubtitle.getText().toString());
        assertEquals("1 Files (4.0 B)", f.binding.content.apkSubtitle.getText().toString());
        f.binding.content.photoCard.performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 2);
        f.binding.content.downloadCard.performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 1024);
        f.binding.toolbarLayout.backButton.performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void fileManagerA_withoutAccessAsksFirst() {
        FileManagerActivity f = start(FileManagerActivity.class);
        f.binding.content.videoCard.performClick();
        permissionThenList(nextStarted(), 8);
        f.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(f.isFinishing());
    }

    @Test
    public void fileManagerB_showsStorageRamCountsAndOpensTypes() {
        grantStorage();
        com.caltabex.cleaner.ui.activities.manager.FileManagerActivity f = start(com.caltabex.cleaner.ui.activities.manager.FileManagerActivity.class);
        databinding.LayoutFilesBinding cards = f.getBinding().getLayoutFiles();
        assertTrue(f.getBinding().getTvStorageSize().getText().toString().matches(SIZES));
        assertEquals("3.0 GB/4 GB", f.getBinding().getTvRamSize().getText().toString());
        await(() -> cards.getCardOthers().getVisibility() == View.VISIBLE);
        assertEquals("2 Files (3.0 B)", cards.getTvDocumentsCount().getText().toString());
        assertEquals("1 Files (1.0 B)", cards.getTvVideosCount().getText().toString());
        assertEquals("1 Files (3.0 B)", cards.getTvAudiosCount().getText().toString());
        assertEquals("1 Files (4.0 B)", cards.getTvApkCount().getText().toString());
        assertEquals("1 Files (3.0 B)", cards.getTvZipCount().getText().toString());
        assertEquals("1 Files (3.0 B)", cards.getTvOthersCount().getText().toString());
        cards.getCardDocuments().performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 4);
        cards.getCardAudios().performClick();
        opens(nextStarted(), DuplicateFinderActivity.class, 16);
        f.getBinding().getBtnBack().performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void fileManagerB_withoutAccessAsksFirst() {
        com.caltabex.cleaner.ui.activities.manager.FileManagerActivity f = start(com.caltabex.cleaner.ui.activities.manager.FileManagerActivity.class);
        f.getBinding().getLayoutFiles().getCardApk().performClick();
        permissionThenList(nextStarted(), 2048);
        f.getBinding().getIvBack().performClick();
        assertTrue(((Activity) f).isFinishing());
    }

    @Test
    public void darkModeColoursBothFileManagers() {
        app().getSharedPreferences("app_settings", 0).edit().putBoolean("isDarkMode", true).commit();
        FileManagerActivity f = start(FileManagerActivity.class);
        assertEquals(Color.parseColor("#0A0E21"), ((ColorDrawable) f.binding.root.getBackground()).getColor());
        assertEquals(Color.WHITE, f.binding.memoryUsage.getCurrentTextColor());
        com.caltabex.cleaner.ui.activities.manager.FileManagerActivity k = start(com.caltabex.cleaner.ui.activities.manager.FileManagerActivity.class);
        assertEquals(app().getColor(R.color.dark_color_bg_screen), ((ColorDrawable) k.getBinding().root.getBackground()).getColor());
        assertEquals(Color.WHITE, k.getBinding().getTvRamSize().getCurrentTextColor());
    }
}
