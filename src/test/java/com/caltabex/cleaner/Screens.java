/*
 * Prepares a phone-like Robolectric environment and drives screens through it. Screens are built
 * through resume and the main looper is drained afterwards, so posted main-thread work has run
 * before a test looks. Background work needs await, which alternates virtual looper time with
 * short real sleeps. Storage access is granted through runtime permissions, mounted state and the
 * all-files app op together. Text and launched intents are read back from the shadow application.
 */
package com.caltabex.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts screens as the app does and reads what they show. */
public final class Screens {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device as a phone is: WebView installed, an Android id set and a primary external volume. */
    public static void phone() {
        nativeGraphics();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.applicationInfo = new ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        webView.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(webView);
        // A fixed Android id means code reading Settings.Secure gets a value rather than null.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available, so MemoryInfo reports 3 GB used of 4 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Registers the primary external volume path in the shadow environment.
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(app(), screen);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, intent(screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Graphics are set up here too, since a test may call start without calling phone first.
        nativeGraphics();
        // setup drives the activity through create, start, postCreate, resume and visible in
        // order.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Sets up the native graphics JNI constants on the main thread: set up first by a worker (Glide) they can abort the JVM. */
    private static void nativeGraphics() {
        // Copying a one-pixel bitmap to a buffer is enough to set up the native bitmap code on
        // this thread.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and background work until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, while looper time advances 100 ms per pass, so virtual
        // time runs far ahead of the real ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The real sleep gives executor threads time to finish the work the condition
                // depends on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // All-files access is granted as well, for code that checks the manage-external-storage
        // app op instead of runtime permissions.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    public static File file(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Missing parent folders are created, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Bytes are encoded with the platform default charset.
            out.write(content.getBytes());
        }
        return file;
    }

    /** The visible texts of the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view drops its whole subtree, since isShown also checks ancestors.
        if (!view.isShown()) return;
        // Any TextView, buttons included, with non-empty text adds one line. Lines follow
        // depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls walk through launches in
        // order, returning null once none remain.
        return shadowOf(app()).getNextStartedActivity();
    }
}
