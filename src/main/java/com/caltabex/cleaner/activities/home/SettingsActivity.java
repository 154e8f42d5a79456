/*
 * Shows the settings screen: a themed toolbar above a pager holding one SettingsFragment, with
 * swiping turned off. Opening it also clears the "isFirstTime" preference and logs an analytics
 * event.
 */
package com.caltabex.cleaner.activities.home;

import android.graphics.Color;
import android.os.Bundle;

import adapters.TabPagerAdapter;

import base.BaseActivity;

import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listeners.ViewClickListener;

import settings.SettingsFragment;

public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    public SettingsBinding binding;

    public SettingsActivity() {
        super(6);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "settings";
        screenTag = "SettingActivity";
        super.onCreate(savedInstanceState);

        // The layout comes from the binding field; when it is null, the method falls through to
        // the uninitialized-property exception at the end.
        SettingsBinding binding1 = this.binding;
        if (binding1 != null) {
            this.setContentView(binding1.root);
            // Opening settings marks first-time use as done; apply writes the change
            // asynchronously.
            this.getPrefs().preferences.edit().putBoolean("isFirstTime", false).apply();

            // Analytics failures are swallowed so that they can't stop the screen from loading.
            try {
                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(this);
                String norm = StringsKt.trim("Main_Settings").toString();
                firebase.a(new Bundle(), norm);
            } catch (Exception e) {
                // swallow
            }

            if (this.getPrefs().isDarkTheme()) {
                binding1.background.setBackgroundColor(Color.parseColor("#0A0E21"));
                binding1.toolbarBinding.toolbar.setBackgroundColor(Color.parseColor("#0D1426"));
            }

            binding1.toolbarBinding.backButton.setOnClickListener(new ViewClickListener(8, this));
            binding1.toolbarBinding.titleText.setText(this.getString(R.string.settings));
            // The pager holds a single fragment with an empty title, and user swiping is disabled,
            // so it never changes page.
            TabPagerAdapter adapter = new TabPagerAdapter(this.getAppContext());
            adapter.addFragment(new SettingsFragment(), "");
            binding1.viewPager.setAdapter(adapter);
            binding1.viewPager.setUserInputEnabled(false);
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
