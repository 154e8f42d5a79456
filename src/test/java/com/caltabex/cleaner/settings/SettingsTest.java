/*
 * Robolectric tests compare both settings screens. open checks the rows common to both screens and
 * follows the privacy row, then each test walks the remaining rows and expects the matching screen
 * of its own version. Version A routes the ignore list through PermissionActivity, while version B
 * opens IgnoreListActivity directly. The dark-mode test records which screens change their root
 * background.
 */
package com.caltabex.cleaner.settings;

import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.Screens.start;
import static com.caltabex.cleaner.Screens.texts;
import static com.caltabex.cleaner.settings.OnboardingTest.assertOpened;
import static com.caltabex.cleaner.settings.OnboardingTest.click;
import static com.caltabex.cleaner.settings.TutorialTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.PrivacyPolicyActivity;
import com.caltabex.cleaner.activities.home.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TutorialTest.reset();
    }

    private static Activity open(Class<? extends Activity> screen) {
        Activity a = start(screen);
        // After TutorialTest.reset and opening a settings screen, the first-run flag must read
        // false.
        assertFalse(prefs().getBoolean("isFirstTime", true));
        String shown = texts(a);
        for (String row : new String[] {"Settings", "Language", "Tutorial", "Ignore List", "Feedback", "Privacy Policy"}) {
            assertTrue(row, shown.contains(row));
        }
        // These rows must be absent from both settings screens.
        for (String row : new String[] {"Dark Mode", "Ask Language", "Share App", "Rate Us"}) {
            assertFalse(row, shown.contains(row));
        }
        // Opening the policy leaves the settings screen running, so the caller can keep clicking
        // rows on it.
        click(a, R.id.rowPrivacy);
        assertOpened(PrivacyPolicyActivity.class);
        return a;
    }

    @Test
    public void settingsA_entriesOpenVersionAScreensAndBackCloses() {
        Activity a = open(SettingsActivity.class);
        click(a, R.id.rowLanguage);
        assertOpened(com.caltabex.cleaner.activities.LanguageActivity.class);
        click(a, R.id.rowTutorial);
        assertOpened(com.caltabex.cleaner.activities.TutorialActivity.class);
        click(a, R.id.rowFeedback);
        assertOpened(com.caltabex.cleaner.activities.FeedbackActivity.class);
        click(a, R.id.rowIgnoreList);
        Intent ignore = nextStarted();
        assertEquals(PermissionActivity.class.getName(), ignore.getComponent().getClassName());
        // The type extra carried for the ignore list is 128.
        assertEquals(128, ignore.getIntExtra("type", 0));
        click(a, R.id.backButton);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsB_entriesOpenVersionBScreensAndBackCloses() {
        Activity a = open(com.caltabex.cleaner.ui.activities.home.SettingsActivity.class);
        click(a, R.id.rowLanguage);
        assertOpened(com.caltabex.cleaner.ui.activities.LanguageActivity.class);
        click(a, R.id.rowTutorial);
        assertOpened(com.caltabex.cleaner.ui.activities.TutorialActivity.class);
        click(a, R.id.rowFeedback);
        assertOpened(com.caltabex.cleaner.ui.activities.FeedbackActivity.class);
        click(a, R.id.rowIgnoreList);
        assertOpened(com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity.class);
        click(a, R.id.ivBack);
        assertTrue(a.isFinishing());
        // A fresh screen is started because the previous one is already finishing after ivBack.
        a = start(com.caltabex.cleaner.ui.activities.home.SettingsActivity.class);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static int background(Class<? extends Activity> screen) {
        ViewGroup content = start(screen).findViewById(android.R.id.content);
        // The first child of the content frame is the layout root. The cast fails unless its
        // background is a plain colour.
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void darkModeRecoloursEveryScreen() {
        // With dark mode stored, each screen is started fresh and its root colour compared.
        prefs().edit().putBoolean("isDarkMode", true).commit();
        int old = Color.parseColor("#1F1D2C");
        int dark = Screens.app().getColor(R.color.dark_color_bg_screen);
        // Settings A uses a fixed colour. Settings, Language and Feedback B use the
        // dark_color_bg_screen resource. Both Tutorial screens, Language A and Feedback A keep
        // #1F1D2C.
        assertEquals(Color.parseColor("#0A0E21"), background(SettingsActivity.class));
        assertEquals(dark, background(com.caltabex.cleaner.ui.activities.home.SettingsActivity.class));
        assertEquals(old, background(com.caltabex.cleaner.activities.TutorialActivity.class));
        assertEquals(old, background(com.caltabex.cleaner.ui.activities.TutorialActivity.class));
        assertEquals(old, background(com.caltabex.cleaner.activities.LanguageActivity.class));
        assertEquals(dark, background(com.caltabex.cleaner.ui.activities.LanguageActivity.class));
        assertEquals(old, background(com.caltabex.cleaner.activities.FeedbackActivity.class));
        assertEquals(dark, background(com.caltabex.cleaner.ui.activities.FeedbackActivity.class));
    }
}
