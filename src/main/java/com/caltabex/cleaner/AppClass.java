/*
 * Keeps the application's locale and ad-eligibility state in step with the activity lifecycle.
 * Before the base context is attached, it wraps that context in the saved language, falling back
 * to English. Once created, it publishes itself and its application context through static fields.
 * As lifecycle callbacks arrive, it records the activity in front and mirrors pause and resume
 * into AdConfig.isPaused. It also recomputes AdConfig.isAdAllowed, so ads are off while one of the
 * listed activities is current.
 */
package com.caltabex.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.PremiumActivity;
import com.caltabex.cleaner.activities.PrivacyPolicyActivity;
import com.caltabex.cleaner.activities.SplashyActivity;
import com.caltabex.cleaner.activities.ThankYouActivity;
import com.google.android.gms.ads.AdActivity;

import kotlin.jvm.internal.Intrinsics;

import ads.AdConfig;

import startup.AppInitializer;

import app.BaseApplication;

import localization.LocaleHelper;

import utils.AppSettings;

public final class AppClass extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    public static Context appContext;

    public AppInitializer appInitializer;

    public Activity currentActivity;

    public boolean isInForeground;

    public boolean isActivityVisible;

    public boolean sdkInitialized;

    public static Context instance;
    public final com.caltabex.cleaner.ads.openAd.AppOpenManager appOpenManager = new com.caltabex.cleaner.ads.openAd.AppOpenManager();
    public boolean adsInitialized, initialized, allowAppOpenAd, appOpenObserved;

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The language is read from the unwrapped base context; a missing language_code key yields
        // "en".
        AppSettings settings = new AppSettings(base);
        String string = settings.preferences.getString("language_code", "en");
        // A null result also falls back to English, so wrapContext never receives null.
        if (string != null) {
            base = LocaleHelper.wrapContext(base, settings, string);
        } else {
            base = LocaleHelper.wrapContext(base, settings, "en");
        }
        attachContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // These statics are only set here, so code that reads appContext or instance before
        // onCreate sees null.
        appContext = getApplicationContext();
        instance = this;
    }

    public final void updateAdAllowedState() {
        // True unless the current activity is one of the six listed types; with currentActivity
        // null every instanceof test is false, so ads become allowed.
        AdConfig.isAdAllowed = !(this.currentActivity instanceof SplashyActivity) && !(this.currentActivity instanceof PermissionActivity) && !(this.currentActivity instanceof PrivacyPolicyActivity) && !(this.currentActivity instanceof AdActivity) && !(this.currentActivity instanceof PremiumActivity) && !(this.currentActivity instanceof ThankYouActivity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Start and resume both record the activity and recompute the flag, so the flag follows
        // whichever activity most recently started or resumed.
        this.currentActivity = activity;
        updateAdAllowedState();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared on resume and set on pause, so isPaused tells whether the latest of these two
        // events was a pause.
        AdConfig.isPaused = false;
        this.currentActivity = activity;
        updateAdAllowedState();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdConfig.isPaused = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "bundle");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the reference and blocks ads until the next start or
        // resume recomputes isAdAllowed.
        this.currentActivity = null;
        AdConfig.isAdAllowed = false;
    }
}
