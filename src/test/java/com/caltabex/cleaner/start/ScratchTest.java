package com.caltabex.cleaner.start;

import static com.caltabex.cleaner.Screens.*;
import com.caltabex.cleaner.activities.SplashyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() {
        phone();
        adconfig.AdConfig.isSplashInterstitialEnabled = false;
        SplashyActivity a = Robolectric.buildActivity(SplashyActivity.class).create().get();
        System.out.println("XX after create " + a.isFinishing());
        org.robolectric.android.controller.ActivityController<SplashyActivity> c = Robolectric.buildActivity(SplashyActivity.class).create();
        a = c.get();
        System.out.println("XX t " + android.os.SystemClock.uptimeMillis());
        c.start(); System.out.println("XX start " + a.isFinishing());
        c.postCreate(null); System.out.println("XX pc " + a.isFinishing());
        c.resume(); System.out.println("XX resume " + a.isFinishing()+ android.os.SystemClock.uptimeMillis());
        c.visible(); System.out.println("XX visible " + a.isFinishing()+ android.os.SystemClock.uptimeMillis());
        a.getOnBackPressedDispatcher().onBackPressed();
        System.out.println("XX after back " + a.isFinishing());
        a.getOnBackPressedDispatcher().hasEnabledCallbacks();
        System.out.println("XX enabled " + a.getOnBackPressedDispatcher().hasEnabledCallbacks());
    }
}
