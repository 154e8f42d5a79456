/*
 * Runs the tutorial pager. onCreate sets the injected binding as content, restyles it for dark
 * mode, installs a TutorialPagerAdapter and a TutorialPageChangeCallback on the view pager, and
 * wires the skip, next and previous controls. openMainIfFirstTime opens MainActivity and closes
 * this screen only while the "isFirstTime" preference is true or unset. applyUnswipeBackground
 * swaps a given text view's background to the unswipe drawable.
 */
package com.caltabex.cleaner.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltabex.cleaner.activities.home.MainActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o7.TutorialBinding;

import t6.BaseActivity;
import t6.SendClickListener;
import t6.TutorialClickListener;
import t6.TutorialPageChangeCallback;
import t6.TutorialPagerAdapter;

public final class TutorialActivity extends BaseActivity {
    public TutorialBinding binding;
    public TutorialPagerAdapter pagerAdapter;

    public TutorialActivity() {
        super(5);
    }

    public static final void applyUnswipeBackground(TutorialActivity only, TextView btnGetStarted) {
        // The drawable is loaded through the given activity's context and replaces the view's
        // previous background.
        btnGetStarted.setBackground(ContextCompat.getDrawable(only.getActivity(), R.drawable.unswipe_bg));
    }

    @Override
    public final void handleBackPress() {
        // Any analytics exception is swallowed, so finish() still runs.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String eventName = StringsKt.trim("Main_tutorial_back_pressed").toString();
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, eventName);
        } catch (Exception unused) {
        }
        finish();
    }

    public final void openMainIfFirstTime() {
        // The default is true, so a missing key counts as the first time. With a stored false, the
        // method does nothing and this screen stays open.
        if (getAppSettings().preferences.getBoolean("isFirstTime", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.screenName = "tutorial";
        this.activityName = "TutorialActivity";
        super.onCreate(savedInstanceState);
        TutorialBinding binding = this.binding;
        // Throws if binding has not been assigned by the time onCreate reaches this point.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.rootView);
        TutorialBinding tutorialBinding = this.binding;
        if (tutorialBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (getAppSettings().isDarkMode()) {
            tutorialBinding.rootView.setBackgroundColor(Color.parseColor("#1F1D2C"));
            tutorialBinding.skipText.setTextColor(Color.WHITE);
            tutorialBinding.previousText.setTextColor(Color.WHITE);
        }
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, getActivity());
        // Kept in a field as well as set on the pager, so the adapter stays reachable after
        // onCreate.
        this.pagerAdapter = adapter;
        TutorialBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.viewPager.setAdapter(adapter);
        // The callback is given both the activity and the same binding whose pager it observes.
        TutorialPageChangeCallback pageChangeCallback = new TutorialPageChangeCallback(this, tutorialBinding);
        tutorialBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        tutorialBinding.skipText.setOnClickListener(new TutorialClickListener(5, this));
        // The next button's listener gets both the binding and the activity; the previous
        // control's listener gets only the binding.
        tutorialBinding.nextButton.setOnClickListener(new SendClickListener(tutorialBinding, 2, this));
        tutorialBinding.previousText.setOnClickListener(new TutorialClickListener(6, tutorialBinding));
    }
}
