/*
 * Manual run that follows the app's own chain of screens from launch. Each screen is built from
 * the intent the previous one started, and the run then waits for it to start another. For each
 * screen it prints the class, whether it finished, and its visible texts. The chain stops after
 * eight screens or when a screen starts nothing.
 */
package com.caltabex.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone would (mvn -q test -Dtest=StartApp [-Dactivity=class]) and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.phone();
        String name = System.getProperty("activity");
        // Without the activity property the launcher intent is used; with it, the named class
        // starts directly.
        Intent intent = name == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (int i = 0; i < 8 && intent != null; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The intent is cleared first, so the outer loop ends when this screen launches
            // nothing in time.
            intent = null;
            // Up to 150 polls of 100 ms looper time, 15 s in all, with short real sleeps so
            // background threads can run.
            for (int t = 0; t < 150 && (intent = shadowOf(app).getNextStartedActivity()) == null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The screen is printed after the wait, so its texts include what background loading
            // filled in by then.
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "")
                    + "\n" + Screens.texts(activity));
        }
    }
}
