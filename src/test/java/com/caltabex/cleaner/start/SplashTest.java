package com.caltabex.cleaner.start;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import com.caltabex.cleaner.AppClass;
import com.caltabex.cleaner.activities.LanguageActivity;
import com.caltabex.cleaner.activities.SplashyActivity;
import com.caltabex.cleaner.activities.home.MainActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        Field f = di.SingletonComponentImpl.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        adconfig.AdConfig.isSplashInterstitialEnabled = false;
    }

    private static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("app_settings", 0);
    }

    @Test
    public void splashA_light_handsOverToLanguage() {
        phone();
        SplashyActivity a = start(SplashyActivity.class);
        assertEquals(app().getColor(R.color.black_txt), a.binding.titleText.getCurrentTextColor());
        await(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(((AppClass) AppClass.appContext).isActivityVisible);
    }

    @Test
    public void splashA_dark_home() {
        phone();
        prefs().edit().putBoolean("isDarkMode", true).putBoolean("askLanguageOnStart", false).commit();
        SplashyActivity a = start(SplashyActivity.class);
        assertEquals(Color.parseColor("#1F1D2C"), ((ColorDrawable) a.binding.rootView.getBackground()).getColor());
        assertEquals(Color.WHITE, a.binding.titleText.getCurrentTextColor());
        assertFalse("before back", a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        await(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashA_webViewMissing() {
        SplashyActivity a = start(SplashyActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.alert_1), ((TextView) d.findViewById(R.id.messageText)).getText().toString());
        TextView action = d.findViewById(R.id.actionButton);
        assertEquals("Install", action.getText().toString());
        action.performClick();
        Intent store = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.google.android.webview", store.getDataString());
        phone();
        shadowOf(a).receiveResult(store, android.app.Activity.RESULT_OK, null);
        await(a::isFinishing);
    }

    @Test
    public void splashB_light_handsOver() {
        phone();
        com.caltabex.cleaner.ui.activities.SplashyActivity b = start(com.caltabex.cleaner.ui.activities.SplashyActivity.class);
        await(b::isFinishing);
        Intent next = nextStarted();
        assertEquals(com.caltabex.cleaner.ui.activities.LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashB_webViewMissing() {
        com.caltabex.cleaner.ui.activities.SplashyActivity b = start(com.caltabex.cleaner.ui.activities.SplashyActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(b.getString(R.string.alert_1), ((TextView) d.findViewById(R.id.messageText)).getText().toString());
    }
}
