package com.caltabex.cleaner.start;

import static com.caltabex.cleaner.Screens.*;
import com.caltabex.cleaner.activities.SplashyActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() {
        app().getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0).edit().putBoolean("privacy_options_required", true).commit();
        org.robolectric.android.controller.ActivityController<SplashyActivity> c = Robolectric.buildActivity(SplashyActivity.class);
        c.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);
        SplashyActivity a = c.setup().get();
        idle();
        System.out.println("XX view " + a.findViewById(R.id.action_more));
        System.out.println("XX texts " + texts(a));
        shadowOf(a).clickMenuItem(R.id.action_more);
        System.out.println("XX popup " + org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
    }
}
