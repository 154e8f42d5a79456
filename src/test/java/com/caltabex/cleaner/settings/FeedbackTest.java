/*
 * Robolectric tests check both feedback screens. Both must open with the input focused and the
 * soft keyboard showing. Send is enabled only for non-blank text. Sending starts a chooser that
 * wraps an ACTION_SEND mail and then closes the screen. setUp starts each test from
 * TutorialTest.reset.
 */
package com.caltabex.cleaner.settings;

import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.Screens.start;
import static com.caltabex.cleaner.settings.OnboardingTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.activities.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        TutorialTest.reset();
    }
    /**
     * This screen is only clicked and inspected through views, so it is held as a plain Activity
     * class.
     */
    private static final Class<? extends Activity> B = com.caltabex.cleaner.ui.activities.FeedbackActivity.class;

    private static EditText openedWithKeyboard(Activity a) {
        EditText input = a.findViewById(R.id.feedbackInput);
        assertTrue(input.hasFocus());
        assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        return input;
    }

    private static void assertMailed(Activity a, String text) {
        // The next started intent must be a chooser. The mail itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackA_typingEnablesSendAndSendMailsTheText() {
        FeedbackActivity a = start(FeedbackActivity.class);
        EditText input = openedWithKeyboard(a);
        assertFalse(a.findViewById(R.id.sendButton).isEnabled());
        input.setText("  Great app  ");
        assertTrue(a.findViewById(R.id.sendButton).isEnabled());
        click(a, R.id.sendButton);
        // The padding around the text is trimmed from the mailed body.
        assertMailed(a, "Great app");
    }

    @Test
    public void feedbackA_blankTextIsNotSent() {
        FeedbackActivity a = start(FeedbackActivity.class);
        openedWithKeyboard(a).setText("   ");
        assertFalse(a.findViewById(R.id.sendButton).isEnabled());
        // With blank text, the action button starts nothing and the screen stays open.
        click(a, R.id.actionButton);
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
    }

    @Test
    public void feedbackB_optionTilesSelectOneAndSubmitMailsOptionWithText() {
        Activity a = start(B);
        EditText input = openedWithKeyboard(a);
        // The option tiles are single-choice, so selecting three deselects two.
        click(a, R.id.optionTwo);
        click(a, R.id.optionThree);
        assertFalse(a.findViewById(R.id.optionTwo).isSelected());
        assertTrue(a.findViewById(R.id.optionThree).isSelected());
        input.setText("Fewer please");
        click(a, R.id.sendButton);
        // The body is the chosen option's label, a newline, and then the typed text.
        assertMailed(a, "Too Many Ads\nFewer please");
    }

    @Test
    public void backClosesBothVersions() {
        Activity a = start(FeedbackActivity.class);
        click(a, R.id.backButton);
        assertTrue(a.isFinishing());
        a = start(B);
        click(a, R.id.backButton);
        assertTrue(a.isFinishing());
        a = start(B);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
    }
}
