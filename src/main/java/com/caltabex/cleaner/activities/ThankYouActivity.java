/*
 * Shows a static thank-you layout and posts closeRunnable, created in onCreate, on the activity
 * handler 1000 ms after each onResume. onPause and onDestroy remove it again, so it runs only if
 * the screen stays resumed for a full second. Back press clears isResumed, attempts an analytics
 * call and finishes.
 */
package com.caltabex.cleaner.activities;

import android.os.Bundle;
import android.os.Handler;

import c.UiTask;

import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import t6.AppContext;

public final class ThankYouActivity extends AppContext {
    /**
     * True from onResume until the next onPause or back press.
     */
    public boolean isResumed;
    public UiTask closeRunnable;

    @Override
    public final void handleBackPress() {
        this.isResumed = false;
        // Any exception from the analytics calls is swallowed, so finish() still runs.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String eventName = StringsKt.trim("app_closed").toString();
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, eventName);
        } catch (Exception unused) {
        }

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.screenName = "thankyou";
        this.activityName = "ThankYouActivity";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Must exist before onResume, which throws while it is null.
        this.closeRunnable = new UiTask(22, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.closeRunnable != null) {
            Handler handler = getHandler();
            UiTask runnable = this.closeRunnable;
            if (runnable != null) {
                // removeCallbacks does nothing when the task is no longer pending, so removing it
                // again after onPause is harmless.
                handler.removeCallbacks(runnable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.closeRunnable != null) {
            this.isResumed = false;
            Handler handler = getHandler();
            UiTask runnable = this.closeRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        Handler handler = getHandler();
        UiTask runnable = this.closeRunnable;
        if (runnable != null) {
            // Posted again on every resume, so a pause and resume restarts the full 1000 ms wait.
            handler.postDelayed(runnable, 1000L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
    }
}
