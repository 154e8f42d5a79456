/*
 * Robolectric check that every activity in the manifest starts from a bare intent on the
 * phone-like device that Screens.phone prepares. Each screen is built through resume and the main
 * looper is drained. A screen passes if it is resumed or has finished itself. Failures are
 * collected rather than thrown, so one run reports every broken screen at once.
 */
package com.caltabex.cleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Test
    public void everyDeclaredActivityStartsWithoutExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.phone();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                shadowOf(Looper.getMainLooper()).idle();
                Activity activity = controller.get();
                // A screen that called finish during startup passes even though it never resumed.
                if (!activity.isFinishing() && !((ComponentActivity) activity).getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.RESUMED)) {
                    failures.add(info.name + " not resumed");
                }
            } catch (Throwable e) {
                // Throwable also catches a ClassCastException from a non-ComponentActivity and
                // class-loading errors, recording them as failures.
                failures.add(info.name + ": " + e);
            }
        }
        // The joined list becomes the assertion message, one screen per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
