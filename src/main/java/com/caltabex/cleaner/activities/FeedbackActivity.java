/*
 * Sets up the feedback screen. It applies dark colors when that theme is on, wires the back and
 * action buttons, focuses the text input and asks the input method to show the keyboard. The text
 * watcher and send handler are attached only when inputMethodManager is set; otherwise onCreate
 * throws.
 */
package com.caltabex.cleaner.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.caltabex.photos.cleaner.files.remover.R;

import kotlin.jvm.internal.Intrinsics;

import views.FeedbackTextWatcher;

import databinding.FeedbackBinding;

import screens.BaseActivity;
import screens.FeedbackClickListener;
import screens.SendClickListener;

public final class FeedbackActivity extends BaseActivity {

    public FeedbackBinding binding;

    public InputMethodManager inputMethodManager;

    public static final int initialFlag = 0;

    public FeedbackActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Assigned before super.onCreate, so they are already set while the base onCreate runs.
        screenName = "feedback";
        logTag = "FeedbackActivity";
        super.onCreate(bundle);
        FeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        FeedbackBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // i is the action button's listener argument, the showSoftInput flag and the watcher
        // argument; as a flag, 1 equals InputMethodManager.SHOW_IMPLICIT.
        int i = 1;
        if (getSettings().isDarkTheme()) {
            int parseColor = Color.parseColor("#1F1D2C");
            binding2.root.setBackgroundColor(parseColor);
            binding2.header.toolbar.setBackgroundColor(Color.parseColor("#262837"));
            binding2.label.setTextColor(Color.WHITE);
            binding2.inputContainer.setBackgroundResource(R.drawable.new_feature_edit_text_bg_dark);
            binding2.feedbackInput.setTextColor(Color.WHITE);
        }
        ((AppCompatImageView) binding2.header.backButton).setOnClickListener(new FeedbackClickListener(this, 0));
        binding2.header.title.setText(getString(R.string.feedback));
        binding2.actionButton.setOnClickListener(new FeedbackClickListener(this, i));
        // Focus is requested first because showSoftInput acts on a view that holds input focus.
        binding2.feedbackInput.requestFocus();
        InputMethodManager inputMethodManag = inputMethodManager;
        if (inputMethodManag != null) {
            inputMethodManag.showSoftInput(binding2.feedbackInput, i);
            binding2.feedbackInput.addTextChangedListener(new FeedbackTextWatcher(i, binding2));
            binding2.sendButton.setOnClickListener(new SendClickListener(binding2, 0, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
            throw null;
        }
    }
}
