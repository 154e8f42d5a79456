/*
 * Shows a screen with storage and memory usage, six file-category cards and ad slots. onCreate
 * lays out the views and requests a native ad, applies night colors when that preference is on,
 * and wires the toolbar and cards to FileManagerClickListener. It then fills the storage and RAM
 * bars from byte counts. For a chosen file type, onFileTypeSelected either shows a full-screen ad
 * with a FileTypeCallback or opens PermissionActivity with the type. isActive is true from
 * onCreate until back press or onDestroy, and updateViewsOnUi posts work to the UI only while it
 * is true.
 */
package com.caltabex.cleaner.activities.manager;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.FileTypeCallback;

import ads.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import toolbar.ToolbarBinding;

import databinding.ContentBinding;
import databinding.ActivityFileManagerBinding;

import base.BaseListActivity;
import base.UpdateViewsTask;

import utils.BackgroundExecutor;
import utils.FileUtils;

import tasks.ActionTask;

import listeners.FileManagerClickListener;

public final class FileManagerActivity extends BaseListActivity {
    /**
     * Read through getBinding, which throws an uninitialized-property exception instead of
     * returning null, so it must be assigned before onCreate reaches setContentView.
     */
    public ActivityFileManagerBinding binding;
    /**
     * Cleared both on back press and in onDestroy, so UI updates requested by background work are
     * dropped once the screen is leaving.
     */
    public boolean isActive;
    /**
     * Must be assigned before onCreate reads memory info; onCreate throws the
     * uninitialized-property exception if it is still null.
     */
    public ActivityManager activityManager;
    public static final int DEFAULT_VALUE = 0;

    public FileManagerActivity() {
        super(8);
    }

    /**
     * Static so that work running elsewhere can pass in the activity; the UpdateViewsTask, built
     * with the constant 1, is posted to the UI thread only while isActive holds.
     */
    public static final void updateViewsOnUi(FileManagerActivity activity, LottieAnimationView lottieImage, TextView binding, String title) {

        if (activity.isActive) {
            activity.runOnUiThread(new UpdateViewsTask(lottieImage, binding, title, 1));
        }
    }


    @Override
    public final void handleBackPressed() {


        // The analytics call sits in a try block so that an exception while logging does not keep
        // the screen from finishing.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String cloneAnalytics = StringsKt.trim("File_manager_backpress").toString();
            firebaseAnalytics.a(new Bundle(), cloneAnalytics);
        } catch (Exception ignored) {
        }

        finish();
        // Clearing the flag right after finish makes later updateViewsOnUi calls do nothing even
        // before onDestroy runs.
        isActive = false;
    }

    public final ActivityFileManagerBinding getBinding() {
        ActivityFileManagerBinding activityFileManagerBinding = this.binding;
        if (activityFileManagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return activityFileManagerBinding;
    }

    /**
     * From Android 11 (R) access means all-files access through isExternalStorageManager; before
     * that it needs both the write and the read storage permission. With access, the full-screen
     * ad call receives a FileTypeCallback built with the type; without it, the type travels to
     * PermissionActivity in the "type" extra.
     */
    public final void onFileTypeSelected(int type) {
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            granted = Environment.isExternalStorageManager();
        } else {
            granted = ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        if (granted) {
            // If permission is already granted, proceed with the action
            showFullScreenAd(getActivityContext(), AdConfig.fileManagerFullScreen, new FileTypeCallback(type, 2, this), "FS file manager click", -1L, "file_manager");
        } else {
            // If permission is not granted, open the permission activity
            Intent permissionIntent = new Intent(getActivityContext(), PermissionActivity.class);
            permissionIntent.putExtra("type", type);
            startActivity(permissionIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so they are already in place while the base class runs its own
        // onCreate.
        screenName = "file_manager";

        screenClass = "FileManagerActivity";

        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        this.isActive = true;


        ActivityFileManagerBinding binding = getBinding();
        binding.content.placeholderView.setVisibility(View.GONE);

        LinearLayout linearLayout = binding.adFrame;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "frame");
        showNativeAd("native file manager", AdConfig.fileManagerNative, linearLayout, "filemanager");
        binding.content.placeholderView.setVisibility(View.GONE);


        // Apply night colors
        int color;
        // Only the night branch changes colors; with night mode off, the views keep the colors
        // they were created with.
        if (getPreferences().isNightMode()) {
            color = Color.parseColor("#0A0E21");
            ActivityFileManagerBinding binding2 = getBinding();
            View view = binding2.root;
            view.setBackgroundColor(color);
            ToolbarBinding toolbarBinding = binding2.toolbarLayout;
            color = Color.parseColor("#262837");
            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(color);
            binding2.storageTitle.setTextColor(Color.WHITE);
            binding2.storageUsage.setTextColor(Color.WHITE);
            binding2.storagePercent.setTextColor(Color.WHITE);
            binding2.memoryTitle.setTextColor(Color.WHITE);
            binding2.memoryUsage.setTextColor(Color.WHITE);
            binding2.memoryPercent.setTextColor(Color.WHITE);
            ContentBinding binding3 = binding2.content;
            binding3.photoTitle.setTextColor(Color.WHITE);
            binding3.videoTitle.setTextColor(Color.WHITE);
            binding3.audioTitle.setTextColor(Color.WHITE);
            binding3.documentTitle.setTextColor(Color.WHITE);
            binding3.downloadTitle.setTextColor(Color.WHITE);
            binding3.apkTitle.setTextColor(Color.WHITE);
            color = Color.parseColor("#ADADAD");
            binding3.photoSubtitle.setTextColor(color);
            binding3.videoSubtitle.setTextColor(color);
            binding3.audioSubtitle.setTextColor(color);
            binding3.documentSubtitle.setTextColor(color);
            binding3.downloadSubtitle.setTextColor(color);
            binding3.apkSubtitle.setTextColor(color);
            View view2 = binding3.photoCard;
            view2.setBackgroundResource(R.drawable.file_manager_photo_bg_night);
            view2 = binding3.videoCard;
            view2.setBackgroundResource(R.drawable.file_manager_video_bg_night);
            view2 = binding3.audioCard;
            view2.setBackgroundResource(R.drawable.file_manager_audio_bg_night);
            view2 = binding3.documentCard;
            view2.setBackgroundResource(R.drawable.file_manager_doc_bg_night);
            view2 = binding3.downloadCard;
            view2.setBackgroundResource(R.drawable.file_manager_download_bg_night);
            view2 = binding3.apkCard;
            view2.setBackgroundResource(R.drawable.file_manager_apk_bg_night);
        }


        setSupportActionBar((Toolbar) getBinding().toolbarLayout.toolbar);
        ((AppCompatImageView) getBinding().toolbarLayout.backButton).setOnClickListener(new FileManagerClickListener(this, 0));
        ((TextView) getBinding().toolbarLayout.titleView).setText(getString(R.string.file_manager));

        // Codes 1 to 6 tell the shared listener which card was tapped (photo, video, audio,
        // document, download, APK); code 0 above is the back button.
        getBinding().content.photoCard.setOnClickListener(new FileManagerClickListener(this, 1));
        getBinding().content.videoCard.setOnClickListener(new FileManagerClickListener(this, 2));
        getBinding().content.audioCard.setOnClickListener(new FileManagerClickListener(this, 3));
        getBinding().content.documentCard.setOnClickListener(new FileManagerClickListener(this, 4));
        getBinding().content.downloadCard.setOnClickListener(new FileManagerClickListener(this, 5));
        getBinding().content.apkCard.setOnClickListener(new FileManagerClickListener(this, 6));


        // Total and free space come from the same storage, so used space is what that storage holds.
        long totalInternalStorage = Environment.getExternalStorageDirectory().getTotalSpace();

        long internalFree = Environment.getExternalStorageDirectory().getFreeSpace();

        // For example, 64 GB in total and 20 GB free gives 44 GB used.
        long internalUsed = totalInternalStorage - internalFree;

// Update UI elements
        getBinding().storageUsage.setText(FileUtils.formatSize(true, internalUsed) + "/" + FileUtils.formatSize(false, totalInternalStorage));
        // The percentage uses float math on the byte counts and then truncates, so 44 GB used of
        // 64 GB gives 68.75 and shows as 68%; the progress bar below gets the same value.
        getBinding().storagePercent.setText(((int) (internalUsed * 100.0F / totalInternalStorage)) + "%");

        getBinding().storageProgress.setProgress((int) (internalUsed * 100.0F / totalInternalStorage));


        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = this.activityManager;
        if (activityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityManager");
            throw null;
        }

        // getMemoryInfo fills mi in place; availMem is treated as the free part, so the used
        // amount is total minus available.
        activityManager.getMemoryInfo(mi);
        long totalMemoryBytes = mi.totalMem;

        long freeMemoryBytes = mi.availMem;
        long usedMemoryBytes = totalMemoryBytes - freeMemoryBytes;
        // Integer math that multiplies by 100 before dividing keeps the whole percent; 3 GB used
        // of 8 GB gives 300 / 8 = 37, truncated like the storage figure.
        long usedMemoryPercent = (usedMemoryBytes * 100) / totalMemoryBytes;

        getBinding().memoryUsage.setText(FileUtils.formatSize(true, usedMemoryBytes) + "/" + FileUtils.formatSize(false, totalMemoryBytes));
        getBinding().memoryPercent.setText(usedMemoryPercent + "%");

        getBinding().memoryProgress.setProgress((int) usedMemoryPercent);
    }

    @Override

    public final void onDestroy() {
        super.onDestroy();
        this.isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, and off the UI thread through
        // BackgroundExecutor.
        BackgroundExecutor.execute(new ActionTask(11, this));
    }
}
