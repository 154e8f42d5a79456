/*
 * Robolectric tests for the offer screens PremiumActivity (A) and NewPremiumActivity (B), for
 * ThankYouActivity's delayed close, and for PrivacyPolicyActivity's web page. Before each test the
 * billing purchases list is emptied, so no purchase from an earlier test carries over. The offer
 * screens' colours follow the isDarkMode flag in app_settings, which is written through
 * SplashTest.prefs before the activity starts.
 */
package com.caltabex.cleaner.start;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import com.caltabex.cleaner.activities.PremiumActivity;
import com.caltabex.cleaner.activities.PrivacyPolicyActivity;
import com.caltabex.cleaner.activities.ThankYouActivity;
import com.caltabex.cleaner.ui.activities.NewPremiumActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() {
        billing.ProductsPurchaseHelper.purchases.clear();
    }

    private static PremiumActivity premium() {
        // A shows this price extra while online. When offline it shows the premium_price string
        // instead.
        return start(PremiumActivity.class, intent(PremiumActivity.class).putExtra("price", "$2.99"));
    }

    private static int background(android.view.View v) {
        // Throws ClassCastException if the view's background is not a ColorDrawable, so it is only
        // used on views with a solid colour background.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs every delayed task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void premiumA_darkOfferShowsPassedPrice() {
        // The flag is set before start because the colours are checked right after the activity is
        // created.
        SplashTest.prefs().edit().putBoolean("isDarkMode", true).commit();
        PremiumActivity p = premium();
        assertEquals("$2.99", p.binding.priceText.getText().toString());
        assertTrue(texts(p).contains("No Ads\nUnlimited Cleaning\nAll Tools Unlocked\n$2.99"));
        assertEquals(Color.parseColor("#0A0E21"), background(p.binding.rootView));
        assertEquals(Color.WHITE, p.binding.titleText.getCurrentTextColor());
        assertEquals(R.drawable.premium_bg_night, shadowOf(p.binding.backgroundImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void premiumA_offlineShowsNoInternetAndKeepsPrice() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is treated as offline. A then toasts No Internet Connection and
        // shows the string resource price rather than the passed one.
        shadowOf(cm).setActiveNetworkInfo(null);
        PremiumActivity p = premium();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(p.getString(R.string.premium_price), p.binding.priceText.getText().toString());
    }

    @Test
    public void premiumA_buyStaysUnpaidAndOtherButtonsClose() {
        // The buy button only toasts Purchase Unavailable and leaves the user unpaid. actionText
        // and secondaryAction each close the screen, so a second instance is needed to check the
        // latter.
        PremiumActivity p = premium();
        p.binding.primaryAction.performClick();
        assertEquals("Purchase Unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        assertFalse(p.getAppSettings().isPremium());
        p.binding.actionText.performClick();
        assertTrue(p.isFinishing());
        PremiumActivity q = premium();
        q.binding.secondaryAction.performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    public void newPremiumB_lightAndDarkOfferAndButtonCloses() {
        NewPremiumActivity light = start(NewPremiumActivity.class);
        // B shows its offer text without any price extra, and in light mode its title colour is
        // anything but white.
        assertTrue(texts(light).contains("Go Premium\nSave More\nRemove All Ads\n$4.99\n/ Month"));
        assertNotEquals(Color.WHITE, ((android.widget.TextView) light.findViewById(R.id.tvTitle)).getCurrentTextColor());
        // Dark mode is switched on only after the light instance exists, so that instance keeps
        // its light colours.
        SplashTest.prefs().edit().putBoolean("isDarkMode", true).commit();
        NewPremiumActivity dark = start(NewPremiumActivity.class);
        assertEquals(app().getColor(R.color.dark_color_bg_screen), background(dark.findViewById(R.id.root)));
        assertEquals(Color.WHITE, ((android.widget.TextView) dark.findViewById(R.id.tvPrice)).getCurrentTextColor());
        dark.findViewById(R.id.btnPremium).performClick();
        assertTrue(dark.isFinishing());
        // Back on the earlier light instance still closes it.
        light.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(light.isFinishing());
    }

    /**
     * The timeline runs as follows. The screen pauses 600 ms after start, and 1000 ms spent paused
     * does not close it. On resume a full second starts again: at 999 ms the screen is still open
     * and at 1000 ms it finishes. The 600 ms before the pause do not count.
     */
    @Test
    public void thankYou_closesOneFullSecondAfterResumingAndOnBack() {
        ActivityController<ThankYouActivity> c = Robolectric.buildActivity(ThankYouActivity.class).setup();
        ThankYouActivity t = c.get();
        assertEquals("Thank You\n", texts(t));
        idleFor(600);
        c.pause();
        idleFor(1000);
        assertFalse(t.isFinishing());
        c.resume();
        idleFor(999);
        assertFalse(t.isFinishing());
        idleFor(1);
        assertTrue(t.isFinishing());

        // Back closes a Thank You screen before its timer runs out.
        ThankYouActivity back = start(ThankYouActivity.class);
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void privacyPolicy_showsPolicyPageAndBackCloses() {
        PrivacyPolicyActivity p = start(PrivacyPolicyActivity.class);
        WebView web = p.findViewById(R.id.webView);
        // The policy page loads into a visible WebView with JavaScript enabled.
        assertEquals("https://policy.example/privacy", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.isShown());
        p.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(p.isFinishing());
    }
}
