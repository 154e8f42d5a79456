/*
 * Robolectric tests for two success screens. The activities-package SuccessActivity reports freed
 * space and shows file-type cards that open another screen. The ui.activities SuccessActivity
 * shows the cleaned size and the free space. setUp calls Screens.phone(), clears the app_settings
 * preferences and writes four small files under DCIM, Movies and Download, so the cards have
 * counts to show. Each test starts an activity through the shared Screens helpers and reads its
 * view binding. It then clicks a control and checks either the next started intent or that the
 * activity is finishing.
 */
package com.caltabex.cleaner.home;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.SuccessActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import databinding.ActivitySuccessBinding;
import o7.FileTypesBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessTest {
    @Before
    public void setUp() throws Exception {
        phone();
        // Clearing app_settings keeps preferences from an earlier test out of this one. commit
        // writes synchronously, so the clear is done before any activity starts.
        app().getSharedPreferences("app_settings", 0).edit().clear().commit();
        // The subtitles follow the content lengths. The two DCIM images are 3 and 7 bytes, 10 B in
        // all, reported as 2 Files (10.0 B). The video is 5 bytes and the download is 2 bytes.
        file("DCIM/a.jpg", "abc");
        file("DCIM/b.png", "abcdefg");
        file("Movies/v.mp4", "12345");
        file("Download/d.bin", "xx");
    }

    /**
     * Copies the given extras onto the launch intent, so each test passes only the extras it cares
     * about.
     */
    private static SuccessActivity successA(Intent extras) {
        return start(SuccessActivity.class, intent(SuccessActivity.class).putExtras(extras));
    }

    /**
     * Clicks a card, then checks the class and the type extra of the intent it started. A missing
     * type reads as 0, so an expected 0 also matches an intent with no type.
     */
    private static void opens(View card, Class<?> screen, int type) {
        card.performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", 0));
    }

    @Test
    public void successA_freedSizeOtherCardsLiveCountsAndOpening() {
        // MODE_ERRORED denies all-files access, so the audio card below leads to
        // PermissionActivity.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        // 3L << 20 is 3 x 1,048,576 bytes, shown as 3.0 MB. With type 2 the photo card is hidden,
        // as the assertions below check.
        SuccessActivity s = successA(new Intent().putExtra("totalSize", 3L << 20).putExtra("type", 2));
        assertEquals("3.0 MB Space Freed Up", s.binding.freedSpaceText.getText().toString());
        FileTypesBinding f = s.binding.fileTypes;
        assertEquals(View.GONE, f.photoCard.getVisibility());
        for (View card : new View[] {f.videoCard, f.audioCard, f.documentCard, f.downloadCard, f.apkCard}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        assertEquals(View.GONE, f.sectionHeader.getVisibility());
        // The counts are filled in after start. The test polls until the APK subtitle starts with
        // 0 before reading any subtitle; no .apk file is written in setUp.
        await(() -> f.apkSubtitle.getText().toString().startsWith("0 "));
        // The photo card is hidden, but its subtitle is still filled with 3 + 7 bytes across two
        // images.
        assertEquals("2 Files (10.0 B)", f.photoSubtitle.getText().toString());
        assertEquals("1 Files (5.0 B)", f.videoSubtitle.getText().toString());
        assertEquals("1 Files (2.0 B)", f.downloadSubtitle.getText().toString());
        // Without storage access the audio card starts PermissionActivity with type 16, and the
        // success screen finishes itself.
        opens(f.audioCard, PermissionActivity.class, 16);
        assertTrue(s.isFinishing());

        // With storage granted, type 8 hides the video card instead, and the document card starts
        // DuplicateFinderActivity with type 4.
        grantStorage();
        s = successA(new Intent().putExtra("type", 8));
        assertEquals(View.GONE, s.binding.fileTypes.videoCard.getVisibility());
        opens(s.binding.fileTypes.documentCard, DuplicateFinderActivity.class, 4);
        assertTrue(s.isFinishing());
    }

    @Test
    public void successA_withoutExtrasKeepsAllCardsAndBackCloses() {
        // With no extras, sourceType is the literal empty and the headline reads Completed instead
        // of a size. The photo card stays visible.
        SuccessActivity s = successA(new Intent());
        assertEquals("empty", s.sourceType);
        assertEquals("Completed", s.binding.freedSpaceText.getText().toString());
        assertEquals(View.VISIBLE, s.binding.fileTypes.photoCard.getVisibility());
        // The toolbar back button finishes the screen and also clears its isActive flag.
        s.binding.backButton.performClick();
        assertTrue(s.isFinishing());
        assertFalse(s.isActive);
        s = successA(new Intent().putExtra("type", 1));
        assertEquals("", s.sourceType);
        // System back through the dispatcher also finishes the screen.
        s.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void successB_cleanedSizeFreeSpaceDoneAndBack() {
        // This screen exposes its binding through getBinding(), and the test casts the value to
        // ActivitySuccessBinding.
        com.caltabex.cleaner.ui.activities.SuccessActivity s = start(com.caltabex.cleaner.ui.activities.SuccessActivity.class,
                intent(com.caltabex.cleaner.ui.activities.SuccessActivity.class).putExtra("totalSize", 2560L));
        ActivitySuccessBinding b = (ActivitySuccessBinding) s.getBinding().getValue();
        // 2560 bytes / 1024 = 2.5 KB.
        assertEquals("2.5 KB", b.cleanedSizeText.getText().toString());
        String[] free = b.freeSpaceText.getText().toString().split(" ");
        // Turns the shown free space back into bytes. The unit's index in B, KB, MB, GB, TB is the
        // power of 1024, so 12.3 GB becomes 12.3 x 1024^3.
        double shown = Double.parseDouble(free[0]) * Math.pow(1024, java.util.List.of("B", "KB", "MB", "GB", "TB").indexOf(free[1]));
        // The 2% tolerance absorbs the rounding of the displayed figure and any change in free
        // space between the two reads.
        assertEquals(Environment.getExternalStorageDirectory().getFreeSpace(), shown, shown * 0.02);
        b.doneButton.performClick();
        assertTrue(s.isFinishing());
        // Started without totalSize, the screen still finishes on system back.
        s = start(com.caltabex.cleaner.ui.activities.SuccessActivity.class);
        s.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(s.isFinishing());
    }
}
