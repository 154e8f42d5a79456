/*
 * Exercises the three home hubs in Robolectric: A (MainActivity), A2 (MainActivity2) and B (the ui
 * MainActivity). setUp clears the "app_settings" preferences, the recorded purchases and two
 * global flags so no state carries between tests. The tools helper clicks every shown button in
 * view-tree order and turns the intent each click starts into a row, such as "Junk Clean:
 * PermissionActivity 256 > JunkCleanActivity", which is compared with the TOOLS tables. Other
 * tests cover the dark-mode toggle and its stored flag, the premium and settings icons, the exit
 * dialogs and countdown, purchase state at start and the notification request.
 */
package com.caltabex.cleaner.home;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import billing.ProductsPurchaseHelper;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.PremiumActivity;
import com.caltabex.cleaner.activities.home.MainActivity;
import com.caltabex.cleaner.activities.home.MainActivity2;
import com.caltabex.cleaner.activities.home.SettingsActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import config.AppFlags;
import databinding.MainBinding;
import java.util.ArrayList;
import java.util.List;
import k8.ActivityMainBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import y7.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Expected rows for both A hubs, in button order: the label, the first screen with its int
     * extras, and, after " > ", where a permission screen leads once storage is granted.
     */
    private static final String[] TOOLS = {
        "Scan All: PermissionActivity 64 > AllScanActivity",
        "Duplicate Photos: PermissionActivity 2 > DuplicateFinderActivity 2",
        "Duplicate Videos: PermissionActivity 8 > DuplicateFinderActivity 8",
        "Duplicate Audios: PermissionActivity 16 > DuplicateFinderActivity 16",
        "Duplicate Documents: PermissionActivity 4 > DuplicateFinderActivity 4",
        "Duplicate Downloads: PermissionActivity 1024 > DuplicateFinderActivity 1024",
        "Duplicate APKs: PermissionActivity 2048 > DuplicateFinderActivity 2048",
        "Duplicate Contacts: PermissionActivity 32",
        "Junk Clean: PermissionActivity 256 > JunkCleanActivity",
        "Empty Folders: EmptyFolderActivity",
        "Blurry Photos: PermissionActivity 8192 > FindBlurPhotoActivity",
        "Photo Compressor: PermissionActivity 4096 1991 > MediaGalleryActivity 1991",
        "Video Compressor: PermissionActivity 4096 1992 > MediaGalleryActivity 1992",
        "File Manager: PermissionActivity 512 > FileManagerActivity",
        "Ignore List: PermissionActivity 128 > IgnoreListActivity",
        "Device Info: DeviceInfoActivity",
    };
    /**
     * B's expected rows. A "B " prefix marks screens under a ".ui." package, and most tools open
     * directly without a permission screen. Duplicate Contacts stops at its permission screen
     * because contacts are never granted.
     */
    private static final String[] TOOLS_B = {
        "Go Premium: B NewPremiumActivity",
        "Scan All: B DuplicateFinderActivity 6 duplicate allScan",
        "Duplicate Photos: B DuplicateFinderActivity 0 duplicate",
        "Duplicate Videos: B DuplicateFinderActivity 2 duplicate",
        "Duplicate Audios: B DuplicateFinderActivity 3 duplicate",
        "Duplicate Documents: B DuplicateFinderActivity 1 duplicate",
        "Duplicate Downloads: B DuplicateFinderActivity 4 duplicate",
        "Duplicate APKs: B DuplicateFinderActivity 5 duplicate",
        "Duplicate Contacts: PermissionActivity 32",
        "Junk Clean: B JunkCleanActivity",
        "Empty Folders: B EmptyFolderActivity",
        "Blurry Photos: B FindBlurPhotoActivity",
        "Photo Compressor: PermissionActivity 4096 1991 > MediaGalleryActivity 1991",
        "Video Compressor: PermissionActivity 4096 1992 > MediaGalleryActivity 1992",
        "File Manager: B FileManagerActivity",
        "Ignore List: B IgnoreListActivity",
        "Device Info: B DeviceInfoActivity",
    };
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        phone();
        prefs = app().getSharedPreferences("app_settings", 0);
        prefs.edit().clear().commit();
        // Purchases live in static state shared across tests, so they are cleared here along with
        // AppConfig.isPurchased.
        ProductsPurchaseHelper.purchases.clear();
        AppConfig.isPurchased = false;
        // With this flag off, A2's exit sheet reads "Tap to Exit" at once; the countdown test
        // turns it on.
        AppFlags.nativeExitEnabled = false;
    }

    private static String name(Intent intent) {
        String c = intent.getComponent().getClassName();
        // Simple class name, prefixed "B " when the full name contains ".ui.".
        String s = (c.contains(".ui.") ? "B " : "") + c.substring(c.lastIndexOf('.') + 1);
        // type is appended whenever present, even 0, as B's Duplicate Photos row expects.
        // compressType is appended only when non-zero, then the "fromscreen" and "from" strings in
        // that order. So a ui DuplicateFinderActivity with type 6 and both strings gives "B
        // DuplicateFinderActivity 6 duplicate allScan".
        if (intent.hasExtra("type")) s += " " + intent.getIntExtra("type", 0);
        if (intent.getIntExtra("compressType", 0) != 0) s += " " + intent.getIntExtra("compressType", 0);
        for (String key : new String[] {"fromscreen", "from"}) if (intent.hasExtra(key)) s += " " + intent.getStringExtra(key);
        return s;
    }

    private static void buttons(View v, List<Button> out) {
        // Depth-first, so the list follows layout order. Buttons under a hidden ancestor are
        // skipped too, since isShown checks the whole parent chain.
        if (v instanceof Button && v.isShown()) out.add((Button) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps each tool of the hub; a permission screen is run with storage granted to see where it leads. */
    private static List<String> tools(Activity home) {
        List<Button> list = new ArrayList<>();
        buttons(home.getWindow().getDecorView(), list);
        List<String> seen = new ArrayList<>();
        while (nextStarted() != null) continue;
        for (Button b : list) {
            b.performClick();
            Intent first = nextStarted();
            String row = b.getText() + ": " + name(first);
            // Only a PermissionActivity hop is followed. Storage is granted, then the permission
            // screen is started with the same intent so its next launch shows the real
            // destination. With no next launch, the row ends at the permission screen.
            if (first.getComponent().getClassName().equals(PermissionActivity.class.getName())) {
                grantStorage();
                start(PermissionActivity.class, first);
                Intent then = nextStarted();
                if (then != null) row += " > " + name(then);
            }
            seen.add(row);
        }
        return seen;
    }

    private static int bg(View v) {
        // Backgrounds are expected to be plain colours; any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static String title(TextView t) {
        return t.getText().toString();
    }

    /**
     * Shared toggle check: the screen must start light, and one click must both store isDarkMode
     * true and paint the screen dark. Only then does again run; each caller starts a new instance
     * there to see the stored mode reapplied.
     */
    private void toggles(View toggle, Runnable again, View screen, int dark) {
        assertNotEquals(dark, bg(screen));
        toggle.performClick();
        assertTrue(prefs.getBoolean("isDarkMode", false));
        assertEquals(dark, bg(screen));
        again.run();
    }

    @Test
    public void homeA_hubListsEachToolAndOpensIt() {
        MainActivity a = start(MainActivity.class);
        assertEquals("Duplicate Scan", title(a.binding.titleText));
        assertEquals(View.GONE, a.binding.scanTab.getVisibility());
        // Starting the hub must write isFirstTime as false.
        assertFalse(prefs.getBoolean("isFirstTime", true));
        assertEquals(List.of(TOOLS), tools(a));
    }

    @Test
    public void homeA2AndB_hubListTheSameToolsAndBOpensItsOwnScreens() {
        assertEquals(List.of(TOOLS), tools(start(MainActivity2.class)));
        com.caltabex.cleaner.ui.activities.home.MainActivity b = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        assertEquals("Duplicate Scan", title(b.getBinding().tvTitle));
        assertEquals(List.of(TOOLS_B), tools(b)); // storage is held since A2's first permission screen; contacts are not
        List<Button> list = new ArrayList<>();
        buttons(b.getWindow().getDecorView(), list);
        list.get(0).performClick();
        // The premium screen's cancellation is delivered as its result, and idle runs the queued
        // main-thread work before the check.
        shadowOf(b).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(b.isDestroyed()); // recreated with the purchase state
    }

    @Test
    public void homeA_themeToggleRecoloursAndIsRemembered() {
        MainBinding b = start(MainActivity.class).binding;
        toggles(b.themeToggle, () -> {
            MainBinding again = start(MainActivity.class).binding;
            // A new instance must read the stored dark mode and apply the dark colours to the
            // layout, top bar and title.
            assertEquals(0xFF0A0E21, bg(again.mainLayout));
            assertEquals(0xFF0D1426, bg(again.topBar));
            assertEquals(Color.WHITE, again.titleText.getCurrentTextColor());
            // Toggling back stores false and restores the light background and top bar.
            again.themeToggle.performClick();
            assertFalse(prefs.getBoolean("isDarkMode", true));
            assertEquals(Color.WHITE, bg(again.mainLayout));
            assertEquals(0xFF407BFF, bg(again.topBar));
        }, b.mainLayout, 0xFF0A0E21);
    }

    @Test
    public void homeA2_themeToggleRecoloursAndTitleStaysReadable() {
        MainBinding b = start(MainActivity2.class).getBinding();
        // Title colour must differ from the top bar colour, checked here in light mode and again
        // after toggling back.
        assertNotEquals(b.topbarTitle.getCurrentTextColor(), bg(b.topbar));
        toggles(b.btnTheme, () -> {
            MainBinding again = start(MainActivity2.class).getBinding();
            assertEquals(0xFF0A0E21, bg(again.scr));
            again.btnTheme.performClick();
            assertEquals(Color.WHITE, bg(again.scr));
            assertNotEquals(again.topbarTitle.getCurrentTextColor(), bg(again.topbar));
        }, b.scr, 0xFF0A0E21);
    }

    @Test
    public void homeB_themeToggleRecoloursTheWholeScreen() {
        ActivityMainBinding b = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class).getBinding();
        // Expected colours come from B's colour resources rather than fixed numbers.
        int dark = app().getColor(R.color.dark_color_bg_screen);
        toggles(b.ivTheme, () -> {
            ActivityMainBinding again = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class).getBinding();
            assertEquals(dark, bg(again.mainContainer));
            again.ivTheme.performClick();
            assertEquals(app().getColor(R.color.light_color_bg_screen), bg(again.mainContainer));
            // A second toggle returns to dark, and the top bar must follow as well as the
            // container.
            again.ivTheme.performClick();
            assertEquals(dark, bg(again.topBar));
        }, b.mainContainer, dark);
    }

    private static void opens(View icon, Class<?> screen) {
        icon.performClick();
        // The click must launch exactly the given screen as the next started intent.
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homes_premiumAndSettingsIconsOpenTheirScreens() {
        MainBinding a = start(MainActivity.class).binding;
        opens(a.premiumIcon, PremiumActivity.class);
        opens(a.settingsIcon, SettingsActivity.class);
        MainBinding a2 = start(MainActivity2.class).getBinding();
        opens(a2.topbarIcon, PremiumActivity.class);
        // In A2 the premium and settings actions sit on views named topbarIcon and backNavIcon.
        opens(a2.backNavIcon, SettingsActivity.class);
        opens(start(com.caltabex.cleaner.ui.activities.home.MainActivity.class).getBinding().ivSettings,
                com.caltabex.cleaner.ui.activities.home.SettingsActivity.class);
    }

    @Test
    public void homeA_backShowsExitDialogCancelKeepsExitCloses() {
        MainActivity a = start(MainActivity.class);
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Cancel dismisses the dialog and keeps the activity; a second back shows a new dialog
        // whose exit button finishes it.
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeA2_backShowsExitSheetThatLetsTapToExit() {
        MainActivity2 a = start(MainActivity2.class);
        a.getOnBackPressedDispatcher().onBackPressed();
        // Without the native exit flag, the sheet's time label reads "Tap to Exit" immediately and
        // a tap on it finishes.
        TextView time = ShadowDialog.getLatestDialog().findViewById(R.id.tv_time);
        assertEquals("Tap to Exit", title(time));
        time.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeA2_exitAdCountdownHoldsExitUntilItEnds() {
        AppFlags.nativeExitEnabled = true;
        MainActivity2 a = start(MainActivity2.class);
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView time = sheet.findViewById(R.id.tv_time);
        assertNotEquals("Tap to Exit", title(time));
        // While the countdown runs, a tap on the label must not finish the activity.
        time.performClick();
        assertFalse(a.isFinishing());
        // Advances the main looper's clock by four seconds, letting the countdown's scheduled work
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals("Tap to Exit", title(time));
        time.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeB_exitIconAndBackCloseTheApp() {
        com.caltabex.cleaner.ui.activities.home.MainActivity b = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        b.getBinding().ivExit.performClick();
        // idle runs pending main-thread work, so a finish posted by the click has happened before
        // the check.
        idle();
        assertTrue(b.isFinishing());
        b = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        b.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void homes_readPurchaseStateAtStartAsUnpaid() {
        // Each hub starts with a paid flag set and no purchases recorded, and must reset it to
        // unpaid. A and A2 use the isPremium preference; B uses the static AppConfig.isPurchased.
        prefs.edit().putBoolean("isPremium", true).commit();
        start(MainActivity.class);
        assertFalse(prefs.getBoolean("isPremium", true));
        prefs.edit().putBoolean("isPremium", true).commit();
        start(MainActivity2.class);
        assertFalse(prefs.getBoolean("isPremium", true));
        AppConfig.isPurchased = true;
        start(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        assertFalse(AppConfig.isPurchased);
    }

    @Test
    public void homeB_asksForNotificationsOnlyWhileNotGranted() {
        Activity b = start(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        // The first start must ask for POST_NOTIFICATIONS and nothing else.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(b).getLastRequestedPermission().requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once granted app-wide, a new instance asks for nothing, so its last requested permission
        // is null.
        assertNull(shadowOf(start(com.caltabex.cleaner.ui.activities.home.MainActivity.class)).getLastRequestedPermission());
    }
}
