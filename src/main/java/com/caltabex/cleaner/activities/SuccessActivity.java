/*
 * Shows the result screen after a cleanup. onCreate reads "totalSize" and "type" from the intent,
 * shows the freed size and hides the card of the type just handled. It also applies dark-mode
 * styling and wires the six file-type cards and the back button to SuccessClickListener, then
 * starts FileCountTask on the IO dispatcher with the file-type binding. isActive is raised in
 * onCreate and cleared on back press and in onDestroy, and setTextIfActive posts view updates only
 * while it is set. openFinderOrPermission routes to the finder or the permission screen, then
 * closes this one.
 */
package com.caltabex.cleaner.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import o7.FileTypesBinding;
import o7.SuccessBinding;

import t6.AnimationTextRunnable;
import t6.BaseListActivity;
import t6.FileCountTask;
import t6.SuccessClickListener;

import x7.FileUtils;

public final class SuccessActivity extends BaseListActivity {
    /**
     * Becomes part of the back-press event name. It stays "" when the intent is null or carries a
     * type outside the switch.
     */
    public String sourceType = "";
    public SuccessBinding binding;
    /**
     * Raised right after setContentView in onCreate; cleared by handleBackPress and onDestroy.
     */
    public boolean isActive;

    public SuccessActivity() {
        super(3);
    }

    // Updates the views only while the screen is still active
    public static final void setTextIfActive(SuccessActivity only, LottieAnimationView animation, TextView tv, String text) {
        if (only.isActive) {
            only.runOnUiThread(new AnimationTextRunnable(animation, tv, text, 0));
        }
    }

    @Override
    public final void handleBackPress() {
        this.isActive = false;
        // For example, type 8 gives "after_video_success_backpress", a missing type gives
        // "after_empty_success_backpress" and an unmapped type gives "after__success_backpress".
        String event = "after_" + sourceType + "_success_backpress";
        Intrinsics.checkNotNullParameter(event, "message");
        // Any exception from getting the analytics instance or making the call is swallowed, so
        // finish() still runs.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String eventName = StringsKt.trim(event).toString();
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, eventName);
        } catch (Exception unused) {
        }

        finish();
    }

    public final void openFinderOrPermission(int type) {
        boolean isPermissionGranted;
        // Android 11 (API 30) and later need all-files access. Earlier versions need both the read
        // and the write storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isPermissionGranted = Environment.isExternalStorageManager();
        } else {
            boolean hasWritePermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            boolean hasReadPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            isPermissionGranted = hasWritePermission && hasReadPermission;
        }

        // The same type extra is forwarded to whichever screen opens, and this activity finishes
        // in both cases.
        if (isPermissionGranted) {
            Intent intent = new Intent(this.getActivity(), (Class<?>) DuplicateFinderActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this.getActivity(), (Class<?>) PermissionActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        long totalSize;
        this.screenName = "success_activity";
        this.activityName = "SuccessActivity";
        super.onCreate(savedInstanceState);
        SuccessBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.rootView);
        isActive = true;
        SuccessBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FileTypesBinding includedBinding = binding2.fileTypes;
        includedBinding.sectionHeader.setVisibility(View.GONE);
        if (getAppSettings().isDarkMode()) {
            binding2.rootView.setBackgroundColor(Color.parseColor("#1F1D2C"));
            binding2.backButton.setColorFilter(Color.WHITE);
            binding2.titleText.setTextColor(Color.WHITE);
            binding2.freedSpaceText.setTextColor(Color.WHITE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            totalSize = intent.getLongExtra("totalSize", 0L);
            // A zero or missing size leaves the layout's text unchanged.
            if (totalSize > 0) {
                binding2.freedSpaceText.setText(FileUtils.formatSize(totalSize) + " " + getString(R.string.x_space_free_up));
            }
            SuccessBinding binding3 = this.binding;

            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            int type = intent.getIntExtra("type", -1);
            // Hides the card of the type that was just handled, so only the other types are
            // offered. For example, 16 sets "audio" and hides audioCard; a value outside the six
            // cases hides nothing and leaves sourceType as "".
            if (type != -1) {
                FileTypesBinding fileTypeBinding = binding3.fileTypes;
                switch (type) {
                    case 2:
                        this.sourceType = "photo";
                        fileTypeBinding.photoCard.setVisibility(View.GONE);
                        break;
                    case 4:
                        this.sourceType = "doc";
                        fileTypeBinding.documentCard.setVisibility(View.GONE);
                        break;
                    case 8:
                        this.sourceType = "video";
                        fileTypeBinding.videoCard.setVisibility(View.GONE);
                        break;
                    case 16:
                        this.sourceType = "audio";
                        fileTypeBinding.audioCard.setVisibility(View.GONE);
                        break;
                    case 1024:
                        this.sourceType = "down";
                        fileTypeBinding.downloadCard.setVisibility(View.GONE);
                        break;
                    case 2048:
                        this.sourceType = "apk";
                        fileTypeBinding.apkCard.setVisibility(View.GONE);
                        break;
                }
            } else {
                // -1 is the default passed to getIntExtra, so this branch means the intent has no
                // "type" extra.
                this.sourceType = "empty";
            }
        }

        FileTypesBinding fileTypeBinding = binding2.fileTypes;
        fileTypeBinding.photoCard.setOnClickListener(new SuccessClickListener(this, 0));
        fileTypeBinding.videoCard.setOnClickListener(new SuccessClickListener(this, 1));
        fileTypeBinding.audioCard.setOnClickListener(new SuccessClickListener(this, 2));
        fileTypeBinding.documentCard.setOnClickListener(new SuccessClickListener(this, 3));
        fileTypeBinding.downloadCard.setOnClickListener(new SuccessClickListener(this, 4));
        fileTypeBinding.apkCard.setOnClickListener(new SuccessClickListener(this, 5));
        // Titles, subtitles and card backgrounds change only in dark mode; light mode keeps the
        // layout's styles.
        if (getAppSettings().isDarkMode()) {
            fileTypeBinding.photoTitle.setTextColor(Color.WHITE);
            fileTypeBinding.videoTitle.setTextColor(Color.WHITE);
            fileTypeBinding.audioTitle.setTextColor(Color.WHITE);
            fileTypeBinding.documentTitle.setTextColor(Color.WHITE);
            fileTypeBinding.downloadTitle.setTextColor(Color.WHITE);
            fileTypeBinding.apkTitle.setTextColor(Color.WHITE);
            fileTypeBinding.photoCard.setBackgroundResource(R.drawable.file_manager_photo_bg_night);
            fileTypeBinding.videoCard.setBackgroundResource(R.drawable.file_manager_video_bg_night);
            fileTypeBinding.audioCard.setBackgroundResource(R.drawable.file_manager_audio_bg_night);
            fileTypeBinding.documentCard.setBackgroundResource(R.drawable.file_manager_doc_bg_night);
            fileTypeBinding.downloadCard.setBackgroundResource(R.drawable.file_manager_download_bg_night);
            fileTypeBinding.apkCard.setBackgroundResource(R.drawable.file_manager_apk_bg_night);
            int gray = Color.parseColor("#ADADAD");
            fileTypeBinding.photoSubtitle.setTextColor(gray);
            fileTypeBinding.videoSubtitle.setTextColor(gray);
            fileTypeBinding.audioSubtitle.setTextColor(gray);
            fileTypeBinding.documentSubtitle.setTextColor(gray);
            fileTypeBinding.downloadSubtitle.setTextColor(gray);
            fileTypeBinding.apkSubtitle.setTextColor(gray);
        }

        binding2.backButton.setOnClickListener(new SuccessClickListener(this, 6));
        SuccessBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The scope is created inline and not kept, so nothing in this class cancels the task.
        // onDestroy only clears isActive, which setTextIfActive checks.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileCountTask(this, binding4.fileTypes, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any later setTextIfActive call skips its UI update.
        this.isActive = false;
    }
}
