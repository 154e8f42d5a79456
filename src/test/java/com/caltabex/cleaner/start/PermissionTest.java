/*
 * Robolectric tests for PermissionActivity, which reads the int type extra to pick a permission
 * and, once that permission is held, forwards to the screen for that type and finishes. Before
 * each test the all-files access app op is set to MODE_ERRORED, so storage starts ungranted until
 * grantStorage runs. The tests follow the contacts flow: runtime request, remembered denial, app
 * settings, then return. They also follow the storage flow: the all-files access settings page,
 * checked again on resume. Finally they check the deny_contact and deny_media preference flags and
 * the route each type takes once access is held.
 */
package com.caltabex.cleaner.start;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import com.caltabex.cleaner.activities.FindBlurPhotoActivity;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity;
import com.caltabex.cleaner.activities.duplicate.AllScanActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity;
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity;
import com.caltabex.cleaner.activities.manager.FileManagerActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * Order matters here, because the request is compared with assertArrayEquals, which checks
     * element by element.
     */
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @Before
    public void setUp() {
        phone();
        // MODE_ERRORED keeps all-files access off, so storage types stay on the explanation screen
        // until a test grants it.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    private static ActivityController<PermissionActivity> open(int type) {
        // setup runs create, start and resume. The idle afterwards lets any posted redirect run
        // before the caller checks nextStarted.
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class,
                intent(PermissionActivity.class).putExtra("type", type)).setup();
        idle();
        return c;
    }

    private static int image(PermissionActivity p) {
        // Returns the drawable resource id the permission image was created from, so it can be
        // compared with R.drawable values.
        return shadowOf(p.binding.permissionImage.getDrawable()).getCreatedFromResId();
    }

    private static void assertOpened(PermissionActivity p, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
        assertTrue(p.isFinishing());
    }

    /**
     * For type 32, the first tap requests both contacts permissions with request code 9. Denying
     * both stores deny_contact (but not deny_media), relabels the button Go to Settings and swaps
     * in the denied image. A second tap then opens the app details page for this package.
     */
    @Test
    public void contacts_explainsRequestsRemembersDenialThenOpensSettingsAndContinues() {
        ActivityController<PermissionActivity> c = open(32);
        PermissionActivity p = c.get();
        assertEquals("Permission Required for Contacts", p.binding.titleText.getText().toString());
        p.binding.settingsButton.performClick();
        PermissionsRequest request = shadowOf(p).getLastRequestedPermission();
        assertEquals(9, request.requestCode);
        assertArrayEquals(CONTACTS, request.requestedPermissions);

        p.onRequestPermissionsResult(9, CONTACTS, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertTrue(SplashTest.prefs().getBoolean("deny_contact", false));
        assertFalse(SplashTest.prefs().getBoolean("deny_media", false));
        assertEquals("Go to Settings", p.binding.settingsButton.getText().toString());
        assertEquals(R.drawable.permission_logo_denid, image(p));
        p.binding.settingsButton.performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());

        shadowOf(app()).grantPermissions(CONTACTS);
        // The pause, stop, restart, start, resume sequence mimics coming back from the settings
        // page. With contacts now granted, the activity forwards to DuplicateFinderActivity and
        // keeps type 32.
        c.pause().stop().restart().start().resume();
        Intent next = nextStarted();
        assertEquals(DuplicateFinderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("type", 0));
        assertTrue(p.isFinishing());

        // A fresh instance reads the stored deny_contact flag, so it starts in Go to Settings mode
        // and its tap goes straight to app details without a new request.
        PermissionActivity again = open(32).get();
        assertEquals("Go to Settings", again.binding.settingsButton.getText().toString());
        assertEquals(R.drawable.permission_logo_denid, image(again));
        again.binding.settingsButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    /**
     * Type 512 asks through the all-files access settings page rather than a runtime dialog. A
     * pause and resume while access is still off neither forwards nor finishes. After
     * grantStorage, the next resume forwards to FileManagerActivity.
     */
    @Test
    public void storage_explainsRequestsAllFilesAccessAndContinuesOnceGranted() {
        ActivityController<PermissionActivity> c = open(512);
        PermissionActivity p = c.get();
        assertEquals("Permission Required for Files", p.binding.titleText.getText().toString());
        assertEquals("Allow", p.binding.settingsButton.getText().toString());
        p.binding.settingsButton.performClick();
        Intent request = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        assertEquals("package:" + app().getPackageName(), request.getDataString());
        c.pause().resume();
        assertNull(nextStarted());
        assertFalse(p.isFinishing());

        grantStorage();
        c.pause().resume();
        assertOpened(p, FileManagerActivity.class);
    }

    @Test
    public void storageDenialIsRememberedForFileTypes() {
        PermissionActivity p = open(2).get();
        // Type 2 denies READ_EXTERNAL_STORAGE. The stored deny_media flag then makes type 64 start
        // with Go to Settings, while type 32, which goes by deny_contact, still shows Allow.
        p.onRequestPermissionsResult(9, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PERMISSION_DENIED});
        assertTrue(SplashTest.prefs().getBoolean("deny_media", false));
        assertFalse(SplashTest.prefs().getBoolean("deny_contact", false));
        assertEquals("Go to Settings", open(64).get().binding.settingsButton.getText().toString());
        assertEquals("Allow", open(32).get().binding.settingsButton.getText().toString());
    }

    @Test
    public void grantedAccessOpensTheRequestedScreenExactlyOnce() {
        grantStorage();
        // With storage granted, each of these types forwards as soon as it opens, with no tap.
        Map<Integer, Class<?>> routes = Map.of(64, AllScanActivity.class, 128, IgnoreListActivity.class,
                256, JunkCleanActivity.class, 512, FileManagerActivity.class, 8192, FindBlurPhotoActivity.class);
        routes.forEach((type, screen) -> assertOpened(open(type).get(), screen));

        // Type 4096 forwards at once to MediaGalleryActivity and passes compressType along. A
        // later permission result does not start a second screen.
        PermissionActivity p = Robolectric.buildActivity(PermissionActivity.class, intent(PermissionActivity.class)
                .putExtra("type", 4096).putExtra("compressType", 1)).setup().get();
        Intent gallery = nextStarted();
        assertEquals(MediaGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("compressType", 0));
        p.onRequestPermissionsResult(9, CONTACTS, new int[] {PERMISSION_GRANTED});
        assertNull(nextStarted());

        // Types 2 and 16 both go to DuplicateFinderActivity, each carrying its own type value.
        for (int type : new int[] {2, 16}) {
            PermissionActivity d = open(type).get();
            Intent finder = nextStarted();
            assertEquals(DuplicateFinderActivity.class.getName(), finder.getComponent().getClassName());
            assertEquals(type, finder.getIntExtra("type", 0));
            assertTrue(d.isFinishing());
        }
        // Storage access alone does not release type 32. It waits until the contacts permissions
        // are granted and the result callback arrives.
        PermissionActivity contacts = open(32).get();
        assertNull(nextStarted());
        shadowOf(app()).grantPermissions(CONTACTS);
        contacts.onRequestPermissionsResult(9, CONTACTS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertOpened(contacts, DuplicateFinderActivity.class);
    }
}
