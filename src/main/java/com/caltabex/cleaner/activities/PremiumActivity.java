/*
 * Shows the premium offer screen. onCreate sets the binding as content, restyles it for dark mode
 * and wires three click targets to PremiumClickListener. It then starts a looping slide on the
 * button icon and, when the launching intent has extras, either puts the "price" extra into the
 * price text or shows a no-internet message. getBinding is the single way the binding is read, and
 * it fails fast when the binding is unset.
 */
package com.caltabex.cleaner.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.TextViewCompat;

import com.caltabex.photos.cleaner.files.remover.R;

import kotlin.jvm.internal.Intrinsics;

import o7.PremiumBinding;

import t6.BaseActivity;
import t6.Dialogs;
import t6.PremiumClickListener;

import x7.InternetController;

public final class PremiumActivity extends BaseActivity {
    public PremiumBinding binding;

    public PremiumActivity() {
        super(4);
    }

    /**
     * Returns the binding, or throws the uninitialized-property exception while it is null. Every
     * view access in onCreate goes through here, so binding must be assigned before setContentView
     * runs.
     */
    public final PremiumBinding getBinding() {
        PremiumBinding premiumBinding = this.binding;
        if (premiumBinding != null) {
            return premiumBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so both values are already in place while the base class's
        // onCreate runs.
        this.screenName = "premium";
        this.activityName = "PremiumActivity";
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        final PremiumBinding premiumBinding = getBinding();
        // Only dark mode is handled; in light mode every view keeps the colors and background
        // image from the layout.
        if (getAppSettings().isDarkMode()) {
            premiumBinding.rootView.setBackgroundColor(Color.parseColor("#0A0E21"));
            premiumBinding.titleText.setTextColor(Color.WHITE);
            premiumBinding.featureOneText.setTextColor(Color.WHITE);
            premiumBinding.featureTwoText.setTextColor(Color.WHITE);
            premiumBinding.featureThreeText.setTextColor(Color.WHITE);
            premiumBinding.priceText.setTextColor(Color.WHITE);
            premiumBinding.actionText.setTextColor(Color.WHITE);
            premiumBinding.buttonText.setTextColor(Color.BLACK);
            premiumBinding.buttonIcon.setColorFilter(Color.BLACK);
            premiumBinding.headerIcon.setColorFilter(Color.WHITE);
            premiumBinding.buttonCard.setCardBackgroundColor(Color.WHITE);
            // The three feature rows also get their compound drawables tinted, so the icons match
            // the white text.
            TextViewCompat.setCompoundDrawableTintList(premiumBinding.featureOneText, ColorStateList.valueOf(Color.WHITE));
            TextViewCompat.setCompoundDrawableTintList(premiumBinding.featureThreeText, ColorStateList.valueOf(Color.WHITE));
            TextViewCompat.setCompoundDrawableTintList(premiumBinding.featureTwoText, ColorStateList.valueOf(Color.WHITE));
            premiumBinding.backgroundImage.setImageResource(R.drawable.premium_bg_night);
        }

        premiumBinding.actionText.setOnClickListener(new PremiumClickListener(this, 0));
        premiumBinding.primaryAction.setOnClickListener(new PremiumClickListener(this, 1));
        premiumBinding.secondaryAction.setOnClickListener(new PremiumClickListener(this, 2));
        // Endless back-and-forth slide of the button icon
        TranslateAnimation translateAnimation = new TranslateAnimation(-30.0f, 0.0f, 0.0f, 0.0f);
        // One leg slides from x = -30 px to 0 in 1000 ms, and reverse mode slides back the same
        // way, so a full cycle takes 2000 ms.
        translateAnimation.setDuration(1000L);
        // -1 equals Animation.INFINITE, so the slide never ends on its own.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        translateAnimation.setFillAfter(true);
        getBinding().buttonIcon.startAnimation(translateAnimation);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras there is no connectivity check and no price update, and the price text
        // keeps its layout value.
        if (extras != null) {
            InternetController internetController = this.internetController;
            if (internetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internetController");
                throw null;
            }
            // The "price" extra is read only when connected. Offline, the price text stays
            // unchanged and only the message dialog is shown.
            if (!internetController.isConnected()) {
                String string = getString(R.string.no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Dialogs.showMessage(this, string);
            } else {
                PremiumBinding binding = getBinding();
                String string2 = extras.getString("price");
                binding.priceText.setText(string2);
            }
        }
    }
}
