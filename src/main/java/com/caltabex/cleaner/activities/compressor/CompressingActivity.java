/*
 * Lets the user choose compression settings for the items in the static selectedItems list, then
 * compresses them one at a time. onCreate reads the compress type and sets photo or video labels
 * and the quality seek-bar range. It also shows the item count and a horizontal strip, and wires
 * the mode, start, back and recompress controls. Each compressFile call advances currentIndex and
 * launches one CompressionTask coroutine on CompressionEngine, with a CompressCallback holding
 * this activity, the list and the quality level. isCancelled, set by back or by onDestroy, stops
 * the chain at its next step and cancels the stored job. While the progress layout is visible,
 * back asks for confirmation first.
 */
package com.caltabex.cleaner.activities.compressor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaAdapter;

import base.BaseListActivity;
import base.RecompressClickListener;
import base.SeekBarListener;

import bindings.ToolbarBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import compress.CompressCallback;
import compress.CompressingArrowListener;
import compress.CompressingClickListener;
import compress.CountTextTask;
import compress.SelectionCallback;

import databinding.ActivityCompressingBinding;

import dialogs.ScanDialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import lists.ListAdapterBase;

import models.MediaItem;

import runnables.ActivityRunnable;

import state.AppState;

import utils.BackgroundExecutor;
import utils.FileUtils;

import videocompression.CompressionEngine;
import videocompression.CompressionQuality;
import videocompression.CompressionTask;

import videoconfig.CompressionConfig;
import videoconfig.StorageConfig;

public final class CompressingActivity extends BaseListActivity {
    /**
     * Static and mutable, so the list is shared across instances and stays set after this activity
     * finishes.
     */
    public static ArrayList selectedItems = new ArrayList();
    public ActivityCompressingBinding binding;
    public int compressType = 1991;
    /**
     * updateModeSelection reads this to pick which mode image is checked and whether the seek bar
     * and custom-size layout are shown.
     */
    public boolean isAutoMode = true;
    public String mediaType = "";
    /**
     * Starts at -1 so that the first increment in compressFile lands on index 0.
     */
    public int currentIndex = -1;
    public long savedBytes;
    public boolean isCompressing;
    public boolean isCancelled;
    public long totalBytes;
    /**
     * Holds the stop-confirmation dialog after it is shown; each back press during compression
     * replaces it with a new one.
     */
    public Dialog stopDialog;

    public CompressingActivity() {
        super(5);
    }

    @Override
    public final void onBackAction() {
        // While the progress layout is shown, ask before stopping the compression.
        if (this.getBinding().progressLayout.getVisibility() == 0) {
            // The check above compares against 0, which is View.VISIBLE. The dialog reuses the
            // scan dialog layout with the stop-compressing title and message.
            ScanDialogBinding scanDialogBinding = ScanDialogBinding.inflate(this.getLayoutInflater());
            if (this.getAppSettings().isNightMode()) {
                scanDialogBinding.getRoot().setBackgroundResource(com.caltabex.photos.cleaner.files.remover.R.drawable.dialog_bg_in_night_mode);
                scanDialogBinding.messageView.setTextColor(Color.WHITE);
            }

            scanDialogBinding.titleView.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.stop_compressing));
            scanDialogBinding.messageView.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.stop_compressing_dec));
            ArrayList mediaList = FileUtils.mediaList;
            LinearLayout layout = scanDialogBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            Dialog dialog = FileUtils.createDialog(layout, this.getAppActivity());
            this.stopDialog = dialog;
            dialog.show();
            // Confirm and cancel get CompressingClickListener on this activity with indices 3 and
            // 4.
            scanDialogBinding.confirmButton.setOnClickListener(new CompressingClickListener(this, 3));
            scanDialogBinding.cancelButton.setOnClickListener(new CompressingClickListener(this, 4));
        }
        else {
            // With the progress layout hidden, back skips the dialog: it sets isCancelled so that
            // any pending compressFile step stops, then finishes.
            this.isCancelled = true;
            this.finish();
        }
    }

    /**
     * Syncs the auto and specific-size images and the custom-size controls with isAutoMode, and
     * logs an analytics event named for the chosen mode.
     */
    public final void updateModeSelection() {
        ActivityCompressingBinding compressingBinding = this.getBinding();
        boolean z = this.isAutoMode;
        AppCompatImageView specificModeImage = compressingBinding.specificModeImage;
        AppCompatImageView autoModeImage = compressingBinding.autoModeImage;
        View customSizeLayout = compressingBinding.customSizeLayout;
        View seekBar = compressingBinding.qualitySeekBar;
        if(z) {
            autoModeImage.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_checked);
            // Analytics failures are swallowed, so the view updates below still run.
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                String eventName = StringsKt.trim("auto_compress_mode_slct").toString();
                firebaseAnalytics.a(new Bundle(), eventName);
            }
            catch(Exception unusedException) {
            }

            seekBar.setVisibility(View.GONE);
            customSizeLayout.setVisibility(View.GONE);
            specificModeImage.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_unchecked);
            seekBar.setVisibility(View.GONE);
            customSizeLayout.setVisibility(View.GONE);
        }
        else {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                String eventName = StringsKt.trim("specific_size_mode_slct").toString();
                firebaseAnalytics.a(new Bundle(), eventName);
            }
            catch(Exception unusedException) {
            }

            specificModeImage.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_checked);
            seekBar.setVisibility(View.VISIBLE);
            customSizeLayout.setVisibility(View.VISIBLE);
            autoModeImage.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_unchecked);
        }
    }

    /**
     * Handles the next item of files at quality level q. Once the index passes the end, it posts
     * an ActivityRunnable to the UI thread. A missing file is marked skipped and the method
     * recurses to the next index. Otherwise it launches one CompressionTask and stores its Job in
     * the static CompressionEngine.job.
     */
    public final void compressFile(int q, List files) {
        ++this.currentIndex;
        // Example with two files: successive calls see indices 0 and 1, and the third call sees 2,
        // where 2 <= 2 ends the run.
        if(files.size() <= this.currentIndex) {
            // The completion runnable is not posted if the run was cancelled or the activity is
            // finishing or destroyed.
            if(!this.isCancelled && !this.isFinishing() && !this.isDestroyed()) {
                this.runOnUiThread(new ActivityRunnable(this, 22, files));
            }

            return;
        }

        // Cancellation is checked only while items remain. It cancels whatever job
        // CompressionEngine.job last stored and clears AppState.compressionRunning.
        if(this.isCancelled) {
            Job job = CompressionEngine.job;
            if(job != null) {
                job.cancel(null);
            }

            AppState.compressionRunning = false;
            return;
        }

        // Quality level 0 is the highest, 4 the lowest; anything else falls back to medium.
        CompressionQuality compressionQuality = CompressionQuality.HIGH;
        switch(q) {
            case 0: {
                compressionQuality = CompressionQuality.VERY_HIGH;
                break;
            }
            // Level 1 keeps the HIGH value set before the switch.
            case 1: {
                break;
            }
            case 2: {
                compressionQuality = CompressionQuality.MEDIUM;
                break;
            }
            case 3: {
                compressionQuality = CompressionQuality.LOW;
                break;
            }
            case 4: {
                compressionQuality = CompressionQuality.VERY_LOW;
                break;
            }
            default: {
                compressionQuality = CompressionQuality.MEDIUM;
            }
        }

        MediaItem item = (MediaItem) files.get(this.currentIndex);
        File file = item.file;
        // A file that no longer exists is flagged isSkipped and passed over by a recursive call.
        // Each missing file in a row adds one stack frame.
        if(!file.exists()) {
            ((MediaItem) files.get(this.currentIndex)).isSkipped = true;
            this.compressFile(q, files);
            return;
        }

        CompressionEngine engine = CompressionEngine.INSTANCE;
        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // The output folder name is "my-videos" whatever compressType is.
        StorageConfig storageConfig = new StorageConfig();
        storageConfig.folderName = "my-videos";
        CompressionConfig compressionConfig = new CompressionConfig(compressionQuality);
        CompressCallback callback = new CompressCallback(this, files, q);
        // The new Job replaces CompressionEngine.job, which the cancel branch above uses.
        // CompressCallback receives this activity, files and q.
        CompressionEngine.job = BuildersKt.launch(engine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompressionTask(context, file, storageConfig, false, compressionConfig, new Ref.ObjectRef(), callback, null));
    }

    /**
     * Returns binding, or throws the uninitialized-property exception named bindingCompressing
     * when it is null. Every UI method in this class reaches the views through here.
     */
    public final ActivityCompressingBinding getBinding() {
        ActivityCompressingBinding compressingBinding = this.binding;
        if(compressingBinding != null) {
            return compressingBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("bindingCompressing");
        throw null;
    }

    /**
     * Builds "N word, " using the singular photo or video string only when N is 1. Example: three
     * videos give "3 " plus the video_s string plus ", ". append returns the same builder, so
     * countBuilder is the same object, and CountTextTask finishes the text on BackgroundExecutor.
     */
    public final void updateCountText(ArrayList items) {
        ActivityCompressingBinding compressingBinding = this.getBinding();
        StringBuilder builder = new StringBuilder(String.valueOf(items.size()));
        builder.append(" ");
        if(items.size() == 1) {
            if(this.compressType == 1991) {
                builder.append(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.photo));
            }
            else {
                builder.append(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.video));
            }
        }
        else if(this.compressType == 1991) {
            builder.append(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_s));
        }
        else {
            builder.append(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.video_s));
        }

        StringBuilder countBuilder = builder.append(", ");
        BackgroundExecutor.execute(new CountTextTask(items, this, countBuilder, compressingBinding));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "compress_media";
        this.screenClassName = "CompressImagesActivity";
        // Keep the screen on while compressing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keep-screen-on is added before super.onCreate and is cleared in onDestroy.
        super.onCreate(bundle);
        ActivityCompressingBinding compressingBinding = this.getBinding();
        this.setContentView(compressingBinding.root);
        Intent intent = this.getIntent();
        // getInt on extras that lack the key returns 0, not 1991, so such an intent takes the
        // video branches.
        int type = 1991;
        if(intent != null) {
            BaseBundle extras = intent.getExtras();
            if(extras != null) {
                type = extras.getInt("compressType");
            }
        }

        this.compressType = type;
        ToolbarBinding toolbarBinding = compressingBinding.toolbarLayout;
        if(this.getAppSettings().isNightMode()) {
            int progressColor = Color.parseColor("#0A0E21");
            compressingBinding.progressLayout.setBackgroundColor(progressColor);
            int rootColor = Color.parseColor("#0A0E21");
            compressingBinding.root.setBackgroundColor(rootColor);
            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
            compressingBinding.infoHeader.setBackgroundColor(Color.parseColor("#0D1426"));
            compressingBinding.settingsHeader.setBackgroundColor(Color.parseColor("#0D1426"));
            compressingBinding.settingsHeader.setTextColor(Color.WHITE);
            compressingBinding.infoHeader.setTextColor(Color.WHITE);
            compressingBinding.autoModeText.setTextColor(Color.WHITE);
            compressingBinding.specificModeText.setTextColor(Color.WHITE);
            compressingBinding.lowQualityLabel.setTextColor(Color.WHITE);
            compressingBinding.highQualityLabel.setTextColor(Color.WHITE);
            compressingBinding.originalSizeLabel.setTextColor(Color.WHITE);
            compressingBinding.originalSizeText.setTextColor(Color.WHITE);
            compressingBinding.savedSizeText.setTextColor(Color.WHITE);
            compressingBinding.savedSizeLabel.setTextColor(Color.WHITE);
            compressingBinding.selectedCountLabel.setTextColor(Color.WHITE);
            compressingBinding.selectedCountText.setTextColor(Color.WHITE);
        }

        this.setSupportActionBar((Toolbar) toolbarBinding.toolbar);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new CompressingClickListener(this, 0));
        AppCompatSeekBar seekBar = compressingBinding.qualitySeekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1, compressingBinding));
        // Photo mode uses a 0–100 seek bar starting at 75. Video mode uses 0–4 starting at 3, the
        // same range of levels that compressFile maps to CompressionQuality.
        if(this.compressType == 1991) {
            this.mediaType = "Photo";
            ((TextView) toolbarBinding.titleView).setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_compressor));
            compressingBinding.infoHeader.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_information));
            seekBar.setMax(100);
            seekBar.setProgress(75);
        }
        else {
            this.mediaType = "Video";
            compressingBinding.infoHeader.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.video_information));
            ((TextView) toolbarBinding.titleView).setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.video_compressor));
            compressingBinding.lowQualityLabel.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.low_quality));
            compressingBinding.highQualityLabel.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.high_quality));
            seekBar.setMax(4);
            seekBar.setProgress(3);
        }

        ArrayList items = CompressingActivity.selectedItems;
        this.updateCountText(items);
        this.getAppActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = compressingBinding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        ListAdapterBase listAdapterBase = new MediaAdapter(this.getAppActivity(), this.getAppSettings(), true, false, new SelectionCallback(this), 24);
        recyclerView.setAdapter(listAdapterBase);
        listAdapterBase.submitItems(items);
        View nextButton = compressingBinding.nextButton;
        View previousButton = compressingBinding.previousButton;
        // As on the result screen, the arrows are shown only for more than three items.
        if(items.size() > 3) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        // The click listeners take an index that selects their action. This activity uses indices
        // 0 to 6 across the toolbar back button, the back and start buttons, the two dialog
        // buttons and the two mode layouts.
        compressingBinding.recompressButton.setOnClickListener(new RecompressClickListener(this, compressingBinding, listAdapterBase, 3));
        compressingBinding.backButton.setOnClickListener(new CompressingClickListener(this, 1));
        compressingBinding.startButton.setOnClickListener(new CompressingClickListener(this, 2));
        compressingBinding.autoModeLayout.setOnClickListener(new CompressingClickListener(this, 5));
        compressingBinding.specificSizeLayout.setOnClickListener(new CompressingClickListener(this, 6));
        previousButton.setOnClickListener(new CompressingArrowListener(compressingBinding, 0));
        nextButton.setOnClickListener(new CompressingArrowListener(compressingBinding, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Once isCancelled is set, the next compressFile call cancels the stored job and returns
        // instead of launching another task.
        this.isCancelled = true;
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
