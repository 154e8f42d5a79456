/*
 * Robolectric tests cover both language screens. open starts a screen with or without the
 * isFromSplash extra and waits for the list. pick taps a language by its shown name. saved reads
 * the stored choice back from prefs. assertLocale confirms that a newly created screen adopts the
 * saved language. The first-run flag and the from-splash flag decide whether Onboarding, home or
 * nothing comes next.
 */
package com.caltabex.cleaner.settings;

import static com.caltabex.cleaner.Screens.await;
import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.settings.OnboardingTest.assertOpened;
import static com.caltabex.cleaner.settings.OnboardingTest.click;
import static com.caltabex.cleaner.settings.TutorialTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.LanguageActivity;
import com.caltabex.cleaner.onboarding.OnboardingActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private static final Class<? extends Activity> B = com.caltabex.cleaner.ui.activities.LanguageActivity.class;

    @Before
    public void setUp() {
        TutorialTest.reset();
    }

    @After
    public void tearDown() {
        // The default locale is process-wide, so restoring it keeps a language chosen in one test
        // from reaching later tests.
        Locale.setDefault(Locale.US);
    }

    private static <T extends Activity> T open(Class<T> screen, boolean fromSplash) {
        Intent intent = Screens.intent(screen);
        if (fromSplash) intent.putExtra("isFromSplash", true);
        T a = Screens.start(screen, intent);
        // The two screens use different list ids. The wait ensures rows exist before any pick.
        RecyclerView list = a.findViewById(screen == B ? R.id.rvLanguage : R.id.languageList);
        await(() -> list.getChildCount() > 0);
        return a;
    }

    private static void pick(Activity a, String name) {
        RecyclerView list = a.findViewById(a.getClass() == B ? R.id.rvLanguage : R.id.languageList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row with a matching name is clicked. A name with no row clicks nothing and
            // does not fail.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        Screens.idle();
    }

    private static String saved(String key) {
        // Returns null when the key was never stored, which is how the tests detect that nothing
        // was saved.
        return prefs().getString(key, null);
    }

    private static void assertLocale(String code) {
        // Version A's screen is always used here, since only the configuration of a newly created
        // activity matters.
        Activity next = Screens.start(LanguageActivity.class);
        assertEquals(code, next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageA_listsFiltersAndSavesAskOnStart() {
        LanguageActivity a = open(LanguageActivity.class, false);
        RecyclerView list = a.findViewById(R.id.languageList);
        assertEquals(16, list.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.searchEdit)).setText("fre");
        Screens.idle();
        // Filtering by "fre" leaves only French out of the 16 languages.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("French", ((TextView) list.getChildAt(0)).getText().toString());
        SwitchCompat ask = a.findViewById(R.id.askOnStartSwitch);
        assertTrue(ask.isChecked());
        ask.performClick();
        // The switch starts checked, and one click stores false.
        assertFalse(prefs().getBoolean("askLanguageOnStart", true));
    }

    @Test
    public void languageA_fromSplashOnFirstRunSavesChoiceAndOpensOnboarding() {
        LanguageActivity a = open(LanguageActivity.class, true);
        pick(a, "French");
        click(a, R.id.actionView);
        assertEquals("fr", saved("language_code"));
        assertEquals("French", saved("language_name"));
        assertOpened(OnboardingActivity.class);
        assertTrue(a.isFinishing());
        assertLocale("fr");
    }

    @Test
    public void languageA_saveFromSettingsRestartsHomeOnlyWhenLanguageChanged() {
        LanguageActivity a = open(LanguageActivity.class, false);
        pick(a, "English");
        click(a, R.id.saveButton);
        // Re-choosing English starts nothing but still closes the screen. Home restarts only for a
        // changed language.
        assertNull(nextStarted());
        assertTrue(a.isFinishing());

        a = open(LanguageActivity.class, false);
        pick(a, "German");
        click(a, R.id.saveButton);
        Intent home = nextStarted();
        assertEquals(com.caltabex.cleaner.activities.home.MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is started with FLAG_ACTIVITY_CLEAR_TASK, so screens built in the old language are
        // dropped.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("de", saved("language_code"));
        assertLocale("de");
    }

    @Test
    public void languageA_toolbarIconsAndBackLeaveWithoutSaving() {
        // With the first run over, the toolbar icon leads home, and the language picked before it
        // is not saved.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        LanguageActivity a = open(LanguageActivity.class, true);
        pick(a, "French");
        click(a, R.id.iconView);
        assertOpened(com.caltabex.cleaner.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
        a = open(LanguageActivity.class, false);
        click(a, R.id.navigationButton);
        assertTrue(a.isFinishing());
        a = open(LanguageActivity.class, false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
        assertNull(saved("language_code"));
    }

    @Test
    public void languageB_listsAndContinueWithNothingChosenDoesNothing() {
        Activity a = open(B, true);
        assertEquals(16, ((RecyclerView) a.findViewById(R.id.rvLanguage)).getAdapter().getItemCount());
        // When opened from splash, the back button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btnBack).getVisibility());
        click(a, R.id.btnContinue);
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
        assertNull(saved("language_code"));
    }

    @Test
    public void languageB_newChoiceIsSavedThenOnboardingOnFirstRunElseHome() {
        Activity a = open(B, true);
        pick(a, "French");
        click(a, R.id.btnContinue);
        assertEquals("fr", saved("language_code"));
        assertEquals("French", saved("language_name"));
        // While isFirstTime is still set after reset, continuing leads to Onboarding.
        assertOpened(com.caltabex.cleaner.ui.onboarding.OnboardingActivity.class);
        assertLocale("fr");

        prefs().edit().putBoolean("isFirstTime", false).commit();
        a = open(B, false);
        pick(a, "German");
        click(a, R.id.btnContinue);
        assertEquals("de", saved("language_code"));
        assertOpened(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void languageB_backLeavesWithoutSaving() {
        Activity a = open(B, true);
        pick(a, "French");
        a.onBackPressed();
        // On first run, back from splash also moves on to Onboarding, but still saves nothing.
        assertOpened(com.caltabex.cleaner.ui.onboarding.OnboardingActivity.class);
        assertTrue(a.isFinishing());

        prefs().edit().putBoolean("isFirstTime", false).commit();
        a = open(B, false);
        pick(a, "French");
        click(a, R.id.btnBack);
        assertNull(nextStarted());
        assertTrue(a.isFinishing());
        assertNull(saved("language_code"));
    }
}
