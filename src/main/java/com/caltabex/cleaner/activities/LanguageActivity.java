/*
 * Language selection screen: it runs LoadLanguagesTask on the background executor with the
 * binding, loads a native ad, and shows an ask-on-start switch backed by the askLanguageOnStart
 * preference. It also wires the toolbar's continue, back and navigation buttons, the save button
 * and a search field to their listeners. The isFromSplash intent extra, false when absent, goes to
 * the switch, continue and back listeners. onStart logs an analytics event once when
 * SplashyActivity has flagged a back navigation.
 */
package com.caltabex.cleaner.activities;

import a1.LoadLanguagesTask;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltabex.photos.cleaner.files.remover.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import e7.SelectableAdapter;

import f7.AdConfig;

import androidx.core.graphics.drawable.DrawableCompat;

import m.ToolbarBinding;
import m.FeedbackTextWatcher;

import n3.FinishClickListener;

import o7.LanguageBinding;

import t6.ActionListener;
import t6.BackClickListener;
import t6.BaseListActivity;
import t6.ContinueClickListener;
import t6.GlobalLayoutListener;
import t6.LanguageSwitchListener;

import x7.BackgroundExecutor;

import kotlin.text.StringsKt;

public final class LanguageActivity extends BaseListActivity {
    public static final int DEFAULT_TYPE = 0;
    public InputMethodManager inputMethodManager;
    public SelectableAdapter languageAdapter;
    public LanguageBinding binding;

    public LanguageActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "languageScreen";
        screenTag = "LanguageActivity";
        super.onCreate(savedInstanceState);

        setContentView(binding.root);
        // Stays false when the activity has no intent or the extra is missing.
        boolean isFromSplash = false;

        Intent intent = getIntent();

        if (intent != null) {
            isFromSplash = intent.getBooleanExtra("isFromSplash", false);
        }
        loadNativeAd("native language", AdConfig.languageNativeEnabled, binding.ads, "select_language");
        binding.languageList.setLayoutManager(new LinearLayoutManager(getAppContext()));

        // Defaults to true, so the switch starts on until it is turned off.
        boolean isAskOnStart = getAppSettings().preferences.getBoolean("askLanguageOnStart", true);
        binding.askOnStartSwitch.setChecked(isAskOnStart);
        binding.askOnStartSwitch.setOnCheckedChangeListener(new LanguageSwitchListener(this, isFromSplash));


        BackgroundExecutor.execute(new LoadLanguagesTask(this, 3, binding));

        Drawable drawable = binding.askOnStartSwitch.getTrackDrawable();
        // Row order matters: a ColorStateList uses the first row whose states match, so an
        // unchecked switch takes the first color and a checked one takes the second.
        int[][] states = {
                {-android.R.attr.state_checked},
                {android.R.attr.state_checked}
        };


        int[] colors = {
                Color.parseColor("#E6E6E6"),
                Color.parseColor("#93B4FF")
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        DrawableCompat.setTintList(drawable, colorStateList);

        boolean isNightMode = getAppSettings().isNightMode();

        ToolbarBinding toolbarBinding = binding.toolbarBinding;
        View root = binding.root;

        // Only night mode recolors the root, toolbar, bottom bar and title; day mode keeps the
        // layout colors.
        if (isNightMode) {
            root.setBackgroundColor(Color.parseColor("#1F1D2C"));
            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
            binding.bottomLayout.setBackgroundColor(Color.parseColor("#262837"));
            binding.titleText.setTextColor(Color.WHITE);

        }

        ((AppCompatImageView) toolbarBinding.iconView).setVisibility(View.VISIBLE);

        // The continue button is made visible before its listener is attached.
        MaterialButton btnContinue = (MaterialButton) toolbarBinding.actionView;
        btnContinue.setVisibility(View.VISIBLE);

        ((MaterialButton) toolbarBinding.actionView).setOnClickListener(new ContinueClickListener(this, isFromSplash));
        ((AppCompatImageView) toolbarBinding.iconView).setOnClickListener(new BackClickListener(this, isFromSplash, toolbarBinding, binding));
        binding.saveButton.setOnClickListener(new ActionListener(binding, toolbarBinding, this, 2));
        ((AppCompatImageView) toolbarBinding.navigationButton).setOnClickListener(new FinishClickListener(4, this));
        ((TextView) toolbarBinding.titleView).setText(getString(R.string.select_language));

        binding.searchEdit.addTextChangedListener(new FeedbackTextWatcher(2, this));

        // GlobalLayoutListener receives the binding and is called on each layout pass of the root
        // view.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(binding));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The event name is built from SplashyActivity's static source; a source of "x", for
        // example, gives "splash_back_after_x_click" after trimming.
        if (SplashyActivity.returnedFromBackNav) {
            String message = "splash_back_after_" + SplashyActivity.backClickSource + "_click";
            try {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                String eventName = StringsKt.trim(message).toString();
                analytics.a(new Bundle(), eventName);
            } catch (Exception e) {
                // Analytics failures are ignored.
            }

            // Reset outside the try, so the event is attempted once per flag even when analytics
            // throws.
            SplashyActivity.returnedFromBackNav = false;
        }
    }
}
