/*
 * Robolectric tests for app start-up: AppClass, the splash screen in the activities package (A)
 * and the one in ui.activities (B). setUp puts shared static switches into a fixed state: ads off,
 * splash interstitial on, in-app update on and no purchases. tearDown sets the default locale back
 * to US. Most tests call phone(), start a splash and pass it to handedOver, which waits for the
 * splash to finish, takes the screen it started and proves no second one follows. The two alert
 * tests start a splash before calling phone() and get the WebView alert dialog instead, whose
 * buttons they then drive.
 */
package com.caltabex.cleaner.start;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import ads.AdConfig;
import com.caltabex.cleaner.AppClass;
import com.caltabex.cleaner.activities.LanguageActivity;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.PremiumActivity;
import com.caltabex.cleaner.activities.PrivacyPolicyActivity;
import com.caltabex.cleaner.activities.SplashyActivity;
import com.caltabex.cleaner.activities.ThankYouActivity;
import com.caltabex.cleaner.activities.home.MainActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.android.ump.UserMessagingPlatform;
import databinding.ActivitySplashyBinding;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Alias for variant B, whose simple name clashes with the imported variant A.
     */
    private static final Class<com.caltabex.cleaner.ui.activities.SplashyActivity> SPLASH_B =
            com.caltabex.cleaner.ui.activities.SplashyActivity.class;

    @Before
    public void setUp() {
        // Starting with ads disallowed lets the ads test see LanguageActivity switch them on.
        AdConfig.isAdAllowed = false;
        adconfig.AdConfig.isSplashInterstitialEnabled = true;
        settings.AppFlags.inAppUpdateEnabled = true;
        billing.ProductsPurchaseHelper.purchases.clear();
    }

    @After
    public void tearDown() {
        // Resets the JVM default locale so a language applied during one test does not carry into
        // the next.
        Locale.setDefault(Locale.US);
    }

    static SharedPreferences prefs() {
        // Opens the same app_settings file, in the same mode, as TutorialTest.prefs. The other
        // start tests reuse this helper to set their flags.
        return app().getSharedPreferences("app_settings", 0);
    }

    private static String shown(Dialog d, int id) {
        // Reads a dialog's TextView by id, and throws if that view is missing or is not a
        // TextView.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Intent handedOver(Activity splash) {
        // Waits for the splash to finish and takes the screen it started. It then runs ten seconds
        // of main looper time and requires that nothing else starts, which is how the tests prove
        // each splash hands over exactly once.
        await(splash::isFinishing);
        Intent next = nextStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextStarted());
        return next;
    }

    @Test
    public void app_appliesSavedLanguageFromProcessStart() {
        // language_code fr is saved before a new AppClass attaches its base context. Its resources
        // must then report French, and so must activities of both kinds started later.
        prefs().edit().putString("language_code", "fr").commit();
        AppClass fresh = new AppClass();
        fresh.attachBaseContext(app().getBaseContext());
        assertEquals("fr", fresh.getResources().getConfiguration().getLocales().get(0).getLanguage());
        phone();
        for (Activity a : new Activity[] {start(PrivacyPolicyActivity.class), start(SPLASH_B)}) {
            assertEquals("fr", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void app_adsOffOnStartScreensAndSdksStartOncePerProcess() {
        phone();
        // After two splash runs, the app must still appear only once among its own activity
        // lifecycle callbacks, which are read from the Application field by reflection.
        handedOver(start(SplashyActivity.class));
        handedOver(start(SplashyActivity.class));
        List<?> callbacks = ReflectionHelpers.getField(app(), "mActivityLifecycleCallbacks");
        assertEquals(1, callbacks.stream().filter(c -> c == app()).count());
        // LanguageActivity turns ads on. Each start screen in the list must turn them off again
        // when it is set up, and its simple name labels any failure.
        start(LanguageActivity.class);
        assertTrue(AdConfig.isAdAllowed);
        for (Class<? extends Activity> c : List.of(SplashyActivity.class, PermissionActivity.class,
                PrivacyPolicyActivity.class, PremiumActivity.class, ThankYouActivity.class)) {
            Robolectric.buildActivity(c).setup();
            assertFalse(c.getSimpleName(), AdConfig.isAdAllowed);
        }
    }

    /**
     * In the light theme the title uses black_txt. After handover, LanguageActivity is marked as
     * opened from the splash, consent allows ad requests and the app records an activity as
     * visible.
     */
    @Test
    public void splashA_lightTriesAdThenOpensLanguageOnce() {
        phone();
        SplashyActivity a = start(SplashyActivity.class);
        assertEquals(app().getColor(R.color.black_txt), a.binding.titleText.getCurrentTextColor());
        Intent next = handedOver(a);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(UserMessagingPlatform.getConsentInformation(app()).canRequestAds());
        assertTrue(((AppClass) AppClass.appContext).isActivityVisible);
    }

    @Test
    public void splashA_darkIgnoresBackThenOpensHome() {
        phone();
        // With the interstitial off and askLanguageOnStart false, A goes straight to MainActivity,
        // and back is ignored while the splash runs.
        adconfig.AdConfig.isSplashInterstitialEnabled = false;
        prefs().edit().putBoolean("isDarkMode", true).putBoolean("askLanguageOnStart", false).commit();
        // Built without setup, so only create, start and resume run.
        SplashyActivity a = Robolectric.buildActivity(SplashyActivity.class).create().start().resume().get();
        assertEquals(Color.parseColor("#1F1D2C"), ((ColorDrawable) a.binding.rootView.getBackground()).getColor());
        assertEquals(Color.WHITE, a.binding.titleText.getCurrentTextColor());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(MainActivity.class.getName(), handedOver(a).getComponent().getClassName());
    }

    /**
     * Before phone() is called, the splash shows a non-cancelable alert, and its cancel button
     * closes the splash. On a second splash, the Install button under the alert_1 message starts
     * the store listing for the system WebView for a result and leaves the splash open.
     */
    @Test
    public void splashA_webViewAlertBlocksAndItsButtonsAct() {
        SplashyActivity cancelled = start(SplashyActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.cancelButton).performClick();
        assertTrue(cancelled.isFinishing());

        SplashyActivity a = start(SplashyActivity.class);
        d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.alert_1), shown(d, R.id.messageText));
        assertEquals("Install", shown(d, R.id.actionButton));
        d.findViewById(R.id.actionButton).performClick();
        Intent store = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.google.android.webview", store.getDataString());
        assertFalse(a.isFinishing());

        // After phone(), calling showWebViewAlert(false) shows the alert_2 message with an Enable
        // button. That button opens the WebView package's app details page for a result.
        phone();
        a.showWebViewAlert(false);
        d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.alert_2), shown(d, R.id.messageText));
        assertEquals("Enable", shown(d, R.id.actionButton));
        d.findViewById(R.id.actionButton).performClick();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.google.android.webview", settings.getDataString());

        // Earlier starts are cleared so handedOver sees only what follows the RESULT_OK coming
        // back from settings, which lets A carry on to LanguageActivity.
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(LanguageActivity.class.getName(), handedOver(a).getComponent().getClassName());
    }

    @Test
    public void privacyOptionsItemShowsOnlyWhenConsentRequiredAndOpensThePopup() {
        phone();
        for (boolean required : new boolean[] {false, true}) {
            // Writes the consent SDK's privacy_options_required flag directly into its internal
            // preferences file. Each value is then checked on both splash variants.
            app().getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0).edit()
                    .putBoolean("privacy_options_required", required).commit();
            for (Class<? extends Activity> c : List.of(SplashyActivity.class, SPLASH_B)) {
                Activity a = start(c);
                View item = a.findViewById(R.id.action_more);
                // The null check covers a menu with no action_more item. When privacy options are
                // required, the item must be shown, and a tap opens a popup whose first item is
                // Privacy Options.
                assertEquals(required, item != null && item.isShown());
                if (required) {
                    item.performClick();
                    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                    assertEquals("Privacy Options", popup.getMenu().getItem(0).getTitle().toString());
                    assertTrue(shadowOf(popup).isShowing());
                }
            }
        }
    }

    /**
     * B's binding is fetched through getBinding().getValue() and cast to the splash binding. The
     * light theme uses black_txt and light_color_bg_screen. By handover the progress text has
     * reached 100%, consent allows ads and the SDKs are marked initialized.
     */
    @Test
    public void splashB_lightChecksUpdateGathersConsentFetchesConfigThenOpensLanguageOnce() {
        phone();
        com.caltabex.cleaner.ui.activities.SplashyActivity b = start(SPLASH_B);
        ActivitySplashyBinding v = (ActivitySplashyBinding) b.getBinding().getValue();
        assertEquals(app().getColor(R.color.black_txt), v.titleText.getCurrentTextColor());
        assertEquals(app().getColor(R.color.light_color_bg_screen), ((ColorDrawable) v.splashBackground.getBackground()).getColor());
        Intent next = handedOver(b);
        assertEquals(com.caltabex.cleaner.ui.activities.LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(UserMessagingPlatform.getConsentInformation(app()).canRequestAds());
        assertEquals("100%", v.progressText.getText().toString());
        assertTrue(((AppClass) AppClass.appContext).sdkInitialized);
    }

    @Test
    public void splashB_darkOpensHome() {
        phone();
        // With isFirstTime false, dark B hands over to its own MainActivity instead of
        // LanguageActivity.
        prefs().edit().putBoolean("isDarkMode", true).putBoolean("isFirstTime", false).commit();
        com.caltabex.cleaner.ui.activities.SplashyActivity b = Robolectric.buildActivity(SPLASH_B).setup().get();
        ActivitySplashyBinding v = (ActivitySplashyBinding) b.getBinding().getValue();
        assertEquals(app().getColor(R.color.dark_color_bg_screen), ((ColorDrawable) v.splashBackground.getBackground()).getColor());
        assertEquals(Color.WHITE, v.titleText.getCurrentTextColor());
        assertEquals(com.caltabex.cleaner.ui.activities.home.MainActivity.class.getName(),
                handedOver(b).getComponent().getClassName());
    }

    /**
     * B's alert behaves like A's for cancel and Install. After a cancelled result comes back from
     * the store and three seconds of looper time pass, back is still ignored and the splash does
     * not finish.
     */
    @Test
    public void splashB_webViewAlertBlocksRetriesAndIgnoresBack() {
        com.caltabex.cleaner.ui.activities.SplashyActivity cancelled = start(SPLASH_B);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(cancelled.isFinishing());

        com.caltabex.cleaner.ui.activities.SplashyActivity b = start(SPLASH_B);
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(b.getString(R.string.alert_1), shown(d, R.id.messageText));
        assertEquals("Install", shown(d, R.id.actionButton));
        d.findViewById(R.id.actionButton).performClick();
        Intent store = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.google.android.webview", store.getDataString());
        shadowOf(b).receiveResult(store, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        b.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(b.isFinishing());

        // After phone(), injectDependenciesWebView(false) shows the alert_2 Enable alert. With no
        // tap on it, the splash still hands over to LanguageActivity exactly once.
        phone();
        b.injectDependenciesWebView(false);
        d = ShadowDialog.getLatestDialog();
        assertEquals(b.getString(R.string.alert_2), shown(d, R.id.messageText));
        assertEquals("Enable", shown(d, R.id.actionButton));
        shadowOf(app()).clearNextStartedActivities();
        assertEquals(com.caltabex.cleaner.ui.activities.LanguageActivity.class.getName(),
                handedOver(b).getComponent().getClassName());
    }
}
