/*
 * Robolectric tests for two tutorial screens: the TutorialActivity in the activities package (A)
 * and the one in ui.activities (B), both driven by clicks on their buttons. Before each test the
 * app_settings preferences are emptied, so the isFirstTime flag is absent unless a test writes it.
 * The tests check page turns on the ViewPager2, which controls show on which page, and whether
 * leaving starts MainActivity. A and B read the same flag to make that choice but act in opposite
 * ways, as the third test shows.
 */
package com.caltabex.cleaner.settings;

import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.Screens.start;
import static com.caltabex.cleaner.Screens.texts;
import static com.caltabex.cleaner.settings.OnboardingTest.assertOpened;
import static com.caltabex.cleaner.settings.OnboardingTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. SplashTest.prefs opens the same file name, and these
        // tests rely on the activities reading their flags from it.
        return Screens.app().getSharedPreferences("app_settings", 0);
    }

    @Before
    public void setUp() {
        reset();
    }

    static void reset() {
        // commit writes synchronously, so the cleared state is stored before the next activity
        // starts and reads it.
        prefs().edit().clear().commit();
    }

    private static com.caltabex.cleaner.ui.activities.TutorialActivity startB() {
        return start(com.caltabex.cleaner.ui.activities.TutorialActivity.class);
    }

    /**
     * There are three pages. On page 0 Previous is hidden. Next turns to page 1 and Previous
     * returns to page 0. Two more Nexts reach page 2, where the button reads Get Started. With
     * isFirstTime absent, only that last click starts MainActivity and finishes the tutorial.
     */
    @Test
    public void tutorialA_nextAndPreviousTurnPagesThenLastOpensHomeOnFirstRun() {
        TutorialActivity a = start(TutorialActivity.class);
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        View previous = a.findViewById(R.id.previousText);
        assertTrue(texts(a).contains("Scan Your Phone"));
        assertFalse(previous.isShown());
        click(a, R.id.nextButton);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(previous.isShown());
        click(a, R.id.previousText);
        assertEquals(0, pager.getCurrentItem());
        click(a, R.id.nextButton);
        click(a, R.id.nextButton);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Get Started", ((TextView) a.findViewById(R.id.nextButton)).getText().toString());
        // Confirms the page turns launched nothing, so the home start checked next can only come
        // from the final click.
        assertNull(nextStarted());
        click(a, R.id.nextButton);
        assertOpened(com.caltabex.cleaner.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tutorialB_nextTurnsPagesSkipJumpsToLastContinueOpensHome() {
        // B starts home from this path only when isFirstTime is false. With the flag absent,
        // Continue just finishes, as the next test shows.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        com.caltabex.cleaner.ui.activities.TutorialActivity a = startB();
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        assertTrue(texts(a).contains("Scan Your Phone"));
        click(a, R.id.nextButton);
        assertEquals(1, pager.getCurrentItem());
        // Skip from page 1 lands on the last page (index 2) and hides itself there.
        click(a, R.id.skipText);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(a.findViewById(R.id.skipText).isShown());
        assertNull(nextStarted());
        click(a, R.id.continueText);
        assertOpened(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    /**
     * The first two cases run on the cleared preferences. There, A's Skip opens home, while B's
     * Continue opens nothing and only finishes.
     */
    @Test
    public void leavingOpensHomeOnlyUnderEachVersionsFirstRunRule() {
        TutorialActivity a = start(TutorialActivity.class);
        click(a, R.id.skipText);
        assertOpened(com.caltabex.cleaner.activities.home.MainActivity.class);

        com.caltabex.cleaner.ui.activities.TutorialActivity b = startB();
        click(b, R.id.continueText);
        assertNull(nextStarted());
        assertTrue(b.isFinishing());

        // Once isFirstTime is false, A's rule flips: its Skip finishes without starting anything.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        a = start(TutorialActivity.class);
        click(a, R.id.skipText);
        assertNull(nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesBothVersions() {
        // Back finishes either variant without starting any screen.
        TutorialActivity a = start(TutorialActivity.class);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        com.caltabex.cleaner.ui.activities.TutorialActivity b = startB();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertNull(nextStarted());
    }
}
