/*
 * Robolectric tests step through both intro screens. The file also provides click and
 * assertOpened, which the other settings tests import. Version A advances with a next button and
 * opens home after the third page. Version B follows swipes with its dots and opens home from a
 * start button. The two versions mark the active dot at different scales.
 */
package com.caltabex.cleaner.settings;

import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.Screens.start;
import static com.caltabex.cleaner.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.PrivacyPolicyActivity;
import com.caltabex.cleaner.onboarding.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() {
        TutorialTest.reset();
    }

    /**
     * Idling after the click lets posted work, such as page changes and starts, finish before the
     * caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    static void assertOpened(Class<?> screen) {
        // This fails with a NullPointerException when nothing was started, so it also proves that
        // a screen was opened.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** The dot of the page shown is the only one at the active scale. */
    private static void assertDots(Activity a, int dotsId, int page, float on) {
        ViewGroup dots = a.findViewById(dotsId);
        assertEquals(3, dots.getChildCount());
        // For example, on page 1 with on = 2.5, dot 1 must be at 2.5 and dots 0 and 2 must not be.
        for (int i = 0; i < 3; i++) assertEquals("dot " + i, i == page, dots.getChildAt(i).getScaleX() == on);
    }

    @Test
    public void introA_nextWalksThreePagesThenOpensHome() {
        OnboardingActivity a = start(OnboardingActivity.class);
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(texts(a).contains("Clean Junk Files"));
        assertDots(a, R.id.indicatorContainer, 0, 2.5f);
        // Next on the first two pages only turns the page and starts nothing.
        for (int page = 1; page < 3; page++) {
            click(a, R.id.nextButton);
            assertEquals(page, pager.getCurrentItem());
            assertDots(a, R.id.indicatorContainer, page, 2.5f);
            assertNull(nextStarted());
        }
        // The third next, on the last page, opens home and finishes the intro.
        click(a, R.id.nextButton);
        assertOpened(com.caltabex.cleaner.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void introA_skipOpensHome() {
        OnboardingActivity a = start(OnboardingActivity.class);
        click(a, R.id.skipButton);
        assertOpened(com.caltabex.cleaner.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void introB_dotsFollowPagesAndStartOpensHome() {
        Activity a = start(com.caltabex.cleaner.ui.onboarding.OnboardingActivity.class);
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(texts(a).contains("Clean Junk Files"));
        assertDots(a, R.id.dotsContainer, 0, 1f);
        // The page is set in code rather than by tapping, to check that the dots follow any page
        // change.
        pager.setCurrentItem(2);
        Screens.idle();
        assertDots(a, R.id.dotsContainer, 2, 1f);
        click(a, R.id.startBtn);
        assertOpened(com.caltabex.cleaner.ui.activities.home.MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void introB_privacyLinkOpensPolicyAndStays() {
        Activity a = start(com.caltabex.cleaner.ui.onboarding.OnboardingActivity.class);
        click(a, R.id.tvPrivacyPolicy);
        assertOpened(PrivacyPolicyActivity.class);
        // The policy opens on top of the intro, so the intro stays open.
        assertFalse(a.isFinishing());
    }
}
