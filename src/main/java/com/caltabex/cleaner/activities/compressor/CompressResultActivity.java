/*
 * Shows the outcome of a compression run. The launching intent supplies the compress type and the
 * original and compressed byte counts. onCreate themes the screen for night mode, fills in the
 * output folder and the two size rows, and shows the compressed size as a percentage of the
 * original on a progress bar. It lists the static selectedItems in a horizontal strip, and the
 * back, start and paging-arrow buttons get listeners built around this activity or its binding.
 */
package com.caltabex.cleaner.activities.compressor;

import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaAdapter;

import base.BaseListActivity;

import bindings.ToolbarBinding;

import compress.ResultArrowListener;
import compress.ResultClickListener;

import databinding.ActivityCompressResultBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lists.ListAdapterBase;

import state.AppState;

import tasks.BindingTask;

import utils.BackgroundExecutor;
import utils.FileUtils;

public final class CompressResultActivity extends BaseListActivity {
    /**
     * Static, so one list is shared by every instance and by other screens;
     * PreviewCompressImageActivity reads its size to decide whether to show paging arrows.
     */
    public static final ArrayList selectedItems = new ArrayList();
    public ActivityCompressResultBinding binding;
    /**
     * Default used when the intent brings no extras; onCreate overwrites it from the intent.
     */
    public int compressType = 1991;

    public CompressResultActivity() {
        super(4);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Both are set before super.onCreate, so they are already in place when the base class's
        // onCreate runs.
        this.screenName = "compress_result";
        this.screenClassName = "CompressResultActivity";
        super.onCreate(bundle);
        ActivityCompressResultBinding fileManagerBinding = this.binding;
        // A null binding here makes Intrinsics throw an uninitialized-property exception; that
        // call always throws, so the throw null after it is never reached.
        if (fileManagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.setContentView(fileManagerBinding.root);
        ActivityCompressResultBinding fileManagerBinding3 = this.binding;
        if (fileManagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ProgressBar frameLayout = fileManagerBinding3.progressBar;
        Intent intent = this.getIntent();
        BaseBundle baseBundle;
        int type;
        // With no intent or no extras the type falls back to 1991, but extras without a
        // compressType key make getInt return 0, which takes the non-1991 branches below.
        if (intent != null && (baseBundle = intent.getExtras()) != null) {
            type = baseBundle.getInt("compressType");
        }
        else {
            type = 1991;
        }

        this.compressType = type;
        long longExtra;
        // Size extras that are missing read as 0 bytes.
        long longExtra2 = 0L;
        Intent intent1 = this.getIntent();
        if (intent1 != null) {
            longExtra = intent1.getLongExtra("actualSize", 0L);
        }
        else {
            longExtra = 0L;
        }

        Intent intent2 = this.getIntent();
        if (intent2 != null) {
            longExtra2 = intent2.getLongExtra("compressSize", 0L);
        }

        ToolbarBinding toolbarBinding = fileManagerBinding3.toolbarLayout;
        // Night mode only recolors views; in day mode the layout's own colors stay untouched.
        if (this.getAppSettings().isNightMode()) {
            int color = Color.parseColor("#0A0E21");
            fileManagerBinding3.root.setBackgroundColor(color);
            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
            fileManagerBinding3.summaryText.setTextColor(Color.WHITE);
            fileManagerBinding3.originalSizeHeader.setTextColor(Color.WHITE);
            fileManagerBinding3.originalSizeText.setTextColor(Color.WHITE);
            fileManagerBinding3.compressedSizeHeader.setTextColor(Color.WHITE);
            fileManagerBinding3.compressedSizeText.setTextColor(Color.WHITE);
            fileManagerBinding3.locationHeader.setTextColor(Color.WHITE);
            fileManagerBinding3.locationText.setTextColor(Color.WHITE);
            fileManagerBinding3.listHeader.setTextColor(Color.WHITE);
            fileManagerBinding3.originalSizeHeader.setBackgroundColor(Color.parseColor("#0D1426"));
            fileManagerBinding3.compressedSizeHeader.setBackgroundColor(Color.parseColor("#0D1426"));
            fileManagerBinding3.locationHeader.setBackgroundColor(Color.parseColor("#0D1426"));
            fileManagerBinding3.listHeader.setBackgroundColor(Color.parseColor("#0D1426"));
        }

        this.setSupportActionBar((Toolbar) toolbarBinding.toolbar);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ResultClickListener(this, 0));
        ((TextView) toolbarBinding.titleView).setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.result));
        // 1991 is the photo compress type; any other value means video.
        if (this.compressType == 1991) {
            fileManagerBinding3.locationHeader.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.compressed_photos_location));
            // The location line joins the storage_location string, " : " and the path of the photo
            // output directory returned by BackgroundExecutor.getPhotoDir.
            fileManagerBinding3.locationText.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.storage_location) + " : " + BackgroundExecutor.getPhotoDir().getPath());
        }
        else {
            fileManagerBinding3.locationHeader.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.compressed_video_location));
            // Same layout as the photo case, but with the video header string and the directory
            // from getVideoDir.
            fileManagerBinding3.locationText.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.storage_location) + " : " + BackgroundExecutor.getVideoDir().getPath());
        }

        BackgroundExecutor.execute(new BindingTask(this, 4, fileManagerBinding3));
        String sizeLabel = this.getString(com.caltabex.photos.cleaner.files.remover.R.string.size);
        ArrayList mediaList = FileUtils.mediaList;
        fileManagerBinding3.originalSizeText.setText(sizeLabel + ": " + FileUtils.formatSize(longExtra));
        fileManagerBinding3.compressedSizeText.setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.size) + ": " + FileUtils.formatSize(longExtra2));
        try {
            // Example: actualSize 2000000 and compressSize 500000 give 500000 * 100 / 2000000 =
            // 25, so the bar shows 25. Float division by zero yields Infinity or NaN rather than
            // throwing, so the catch only runs if roundToInt or setProgress throws. In that case
            // the bar and the compressed-size header and text are hidden.
            frameLayout.setProgress(AppState.roundToInt((((float) longExtra2) * 100.0f) / ((float) longExtra)));
        }
        catch(Exception unusedException) {
            frameLayout.setVisibility(View.GONE);
            fileManagerBinding3.compressedSizeText.setVisibility(View.GONE);
            fileManagerBinding3.compressedSizeHeader.setVisibility(View.GONE);
        }

        this.getAppActivity();
        // A horizontal, non-reversed layout, so the items scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = fileManagerBinding3.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        ListAdapterBase listAdapterBase = new MediaAdapter(this.getAppActivity(), this.getAppSettings(), false, true, null, 52);
        recyclerView.setAdapter(listAdapterBase);
        ArrayList items = CompressResultActivity.selectedItems;
        listAdapterBase.submitItems(items);
        View nextButton = fileManagerBinding3.nextButton;
        View previousButton = fileManagerBinding3.previousButton;
        // The arrows are made visible only for more than three items; with three or fewer they
        // keep the visibility the layout gives them.
        if (items.size() > 3) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        // Each arrow listener gets the binding plus an index: 0 for the previous button and 1 for
        // the next button.
        previousButton.setOnClickListener(new ResultArrowListener(fileManagerBinding3, 0));
        nextButton.setOnClickListener(new ResultArrowListener(fileManagerBinding3, 1));
        fileManagerBinding3.backButton.setOnClickListener(new ResultClickListener(this, 1));
        fileManagerBinding3.startButton.setOnClickListener(new ResultClickListener(this, 2));
    }
}
