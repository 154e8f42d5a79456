/*
 * Shows junk files in six collapsible RecyclerView sections, with sizes and a progress percentage.
 * onCreate keeps the screen on and applies theme colours. If a scan was saved less than ten
 * minutes ago, it launches ScanFinishedTask. Otherwise it builds one JunkAdapter per section over
 * the static file lists and queues LoadJunkTask on BackgroundExecutor. The static lists and
 * scannedItems belong to the class rather than an instance, so computeTotalSize reads them on the
 * calling thread and posts its result with runOnUiThread. updateProgress launches
 * CleanFinishedTask on the lifecycle scope once the percentage reaches 100. isCleaning blocks back
 * presses, and isVisible stops progress updates after onDestroy.
 */
package com.caltabex.cleaner.activities.junkclean;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;

import android.view.View;
import android.view.WindowManager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b7.CleanClickListener;
import b7.CleanFinishedTask;
import b7.JunkBackClickListener;
import b7.LoadJunkTask;
import b7.ScanFinishedTask;
import b7.ShowTotalSizeTask;

import com.caltabex.photos.cleaner.files.remover.R;

import e7.JunkAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import m.TitleToolbarBinding;

import o7.JunkCleanBinding;

import t6.BaseActivity;
import t6.Dialogs;

import x7.BackgroundExecutor;

import z7.JunkItem;

public final class JunkCleanActivity extends BaseActivity {
    public JunkCleanBinding binding;
    /**
     * While true, handleBackPressed shows a message instead of finishing.
     */
    public boolean isCleaning = false;
    public Job scanJob;
    public Dialog progressDialog;
    /**
     * One adapter per section. They are created in onCreate only when no recent scan is reused,
     * and the thumbnail adapter lives only in a local variable.
     */
    public JunkAdapter cacheAdapter;
    public JunkAdapter residualAdapter;
    public JunkAdapter apkAdapter;
    public JunkAdapter logAdapter;
    public JunkAdapter tempAdapter;
    /**
     * True from onCreate until onDestroy. updateProgress does nothing while it is false.
     */
    public boolean isVisible = false;
    public long cacheSize;
    public long residualSize;
    public long apkSize;
    public long thumbnailSize;
    public long tempSize;
    public long logSize;
    public boolean isCacheSelected;
    public boolean isThumbnailSelected;
    public boolean isApkSelected;
    public boolean isTempSelected;
    public boolean isLogSelected;

    public boolean isResidualSelected;

    /**
     * Built in onCreate from a randomly drawn value and its formatted text. It stays null when a
     * recent scan is reused.
     */
    public JunkItem summaryItem;
    public long lastScanTime = 0;
    public boolean isAutoScan = true;

    // Static fields
    public static List scannedItems = new ArrayList();
    /**
     * Static, so the items outlive any single activity and are reachable from other classes.
     * onCreate passes each list to its section's adapter.
     */
    public static final ArrayList cacheFiles = new ArrayList();
    public static final ArrayList residualFiles = new ArrayList();
    public static final ArrayList thumbnailFiles = new ArrayList();
    public static final ArrayList apkFiles = new ArrayList();
    public static final ArrayList tempFiles = new ArrayList();
    public static final ArrayList logFiles = new ArrayList();

    public JunkCleanActivity() {
        super(8);
    }

    /**
     * Sums item.size over scannedItems on the calling thread and hands the total to a
     * ShowTotalSizeTask run on the UI thread; for example, sizes 1000 and 2500 give 3500. If the
     * list changes during the loop, the ConcurrentModificationException is swallowed and nothing
     * is posted for that call.
     */
    public static final void computeTotalSize(JunkCleanActivity activity) {
        try {
            // A LongRef rather than a plain long, so the task receives a holder object carrying
            // the sum.
            Ref.LongRef total = new Ref.LongRef();
            for (JunkItem item : (List<JunkItem>) scannedItems) {
                total.element += item.size;
            }
            activity.runOnUiThread(new ShowTotalSizeTask(activity, 26, total));
        } catch (ConcurrentModificationException e) {
        }
    }

    /**
     * Does nothing once isVisible is false, so calls arriving after onDestroy touch no views. A
     * percent of 42 shows "42%". Any value of 100 or more also launches CleanFinishedTask on the
     * lifecycle scope, once per such call.
     */
    public static final void updateProgress(JunkCleanActivity activity, int percent) {
        if (activity.isVisible) {
            JunkCleanBinding binding = activity.getBinding();
            String text = percent + "%";
            binding.progressText.setText(text);
            if (percent >= 100) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanFinishedTask(activity, null));
            }
        }
    }

    /**
     * Sections whose size is 0 or less never toggle. A visibility of 0 is View.VISIBLE, so a shown
     * list is hidden with the down arrow, and a hidden or invisible one is shown with the up
     * arrow.
     */
    public static void toggleSection(RecyclerView list, AppCompatImageView arrow, long size) {
        if (size > 0L) {
            if (list.getVisibility() == 0) {
                list.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.down_arrow);
            } else {
                list.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.up_arrow);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null, so callers need no
     * null check.
     */
    public final JunkCleanBinding getBinding() {
        JunkCleanBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        this.isVisible = false;
        super.onDestroy();
        // Removes the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void handleBackPressed() {
        // Leaving is blocked while cleaning; the user sees only the cleaning_in_process message.
        if (this.isCleaning) {
            Dialogs.showMessage(this, getString(R.string.cleaning_in_process));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "junks_list_activity";
        this.logTag = "JunkCleanActivity";
        // Added before super.onCreate, and it stays on until onDestroy clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(bundle);
        // getBinding throws here if super.onCreate did not assign binding.
        setContentView(getBinding().root);
        this.isVisible = true;
        JunkCleanBinding binding = getBinding();
        boolean darkTheme = getSettings().isDarkTheme();
        TitleToolbarBinding toolbar = binding.toolbar;
        // The dark theme repaints the backgrounds, turns every label and size text white and tints
        // the status icon. The light theme keeps the layout colours.
        if (darkTheme) {
            int parseColor = Color.parseColor("#0A0E21");
            toolbar.rootView.setBackgroundColor(parseColor);
            binding.root.setBackgroundColor(parseColor);
            binding.contentLayout.setBackgroundColor(parseColor);
            binding.progressText.setTextColor(Color.WHITE);
            binding.cacheLabel.setTextColor(Color.WHITE);
            binding.residualLabel.setTextColor(Color.WHITE);
            binding.thumbnailLabel.setTextColor(Color.WHITE);
            binding.apkLabel.setTextColor(Color.WHITE);
            binding.logLabel.setTextColor(Color.WHITE);
            binding.tempLabel.setTextColor(Color.WHITE);
            binding.cacheSizeText.setTextColor(Color.WHITE);
            binding.residualSizeText.setTextColor(Color.WHITE);
            binding.thumbnailSizeText.setTextColor(Color.WHITE);
            binding.apkSizeText.setTextColor(Color.WHITE);
            binding.logSizeText.setTextColor(Color.WHITE);
            binding.tempSizeText.setTextColor(Color.WHITE);
            binding.totalSizeText.setTextColor(Color.WHITE);
            binding.statusText.setTextColor(Color.WHITE);
            binding.hintText.setTextColor(Color.WHITE);
            binding.selectedSizeText.setTextColor(Color.WHITE);
            binding.titleText.setTextColor(Color.WHITE);
            binding.statusIcon.setColorFilter(Color.WHITE);
        }
        setupToolbar(toolbar.toolbar);
        toolbar.backButton.setOnClickListener(new JunkBackClickListener(this, 0));
        toolbar.title.setText(getString(R.string.junk_clean));
        binding.cleanButton.setOnClickListener(new CleanClickListener(this, binding));

        // A scan younger than ten minutes is reused instead of scanning again
        if (getSettings().prefs.getLong("last_scan", 0L) != 0 && System.currentTimeMillis() - getSettings().prefs.getLong("last_scan", 0L) <= 600000) {
            // A stored value of 0 counts as no saved scan. Returning here skips the drawn value
            // and every adapter, so summaryItem and the adapter fields stay null on this path.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanFinishedTask(this, null));
            return;
        }
        // Stays 0 if the range is rejected with IllegalArgumentException; any other exception sets
        // it to 10000.
        long random = 0L;
        try {
            // nextLong over a LongRange includes both ends, so the value lies between 3100000000
            // and 4100000000 inclusive.
            random = RandomKt.nextLong(Random.Default, new LongRange(3100000000L, 4100000000L));
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
            random = 10000L;
        }
        // formatFileSize renders the number with the current locale's size units. That text and
        // the raw number both go into summaryItem.
        String sizeText = Formatter.formatFileSize(getAppContext(), random);
        Intrinsics.checkNotNullExpressionValue(sizeText, "formatFileSize(...)");
        summaryItem = new JunkItem(-1L, random, "", "", sizeText.toString());

        JunkCleanBinding binding2 = getBinding();
        RecyclerView junkCacheList = binding2.cacheList;
        junkCacheList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // Each section list drops its item animator and declares a fixed size, which lets
        // RecyclerView skip re-measuring itself when the items change.
        junkCacheList.setItemAnimator(null);
        JunkAdapter adapter = new JunkAdapter(getSettings(), getAppContext());
        this.cacheAdapter = adapter;
        junkCacheList.setAdapter(adapter);
        junkCacheList.setHasFixedSize(true);
        JunkAdapter adapter2 = this.cacheAdapter;
        // Never null right after construction. This section is fed the static cacheFiles list.
        if (adapter2 != null) {
            adapter2.setItems(cacheFiles);
        }

        JunkAdapter adapter3 = new JunkAdapter(getSettings(), getAppContext());
        this.residualAdapter = adapter3;
        binding2.residualList.setAdapter(adapter3);
        binding2.residualList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding2.residualList.setItemAnimator(null);
        binding2.residualList.setHasFixedSize(true);
        JunkAdapter adapter4 = this.residualAdapter;
        if (adapter4 != null) {
            adapter4.setItems(residualFiles);
        }

        JunkAdapter adapter5 = new JunkAdapter(getSettings(), getAppContext());
        // Unlike the other sections, this adapter is not stored in a field, so only its
        // RecyclerView holds it.
        binding2.thumbnailList.setAdapter(adapter5);
        binding2.thumbnailList.setItemAnimator(null);
        binding2.thumbnailList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding2.thumbnailList.setHasFixedSize(true);
        JunkAdapter adapter6 = adapter5;
        if (adapter6 != null) {
            adapter6.setItems(thumbnailFiles);
        }

        JunkAdapter adapter7 = new JunkAdapter(getSettings(), getAppContext());
        this.apkAdapter = adapter7;
        binding2.apkList.setAdapter(adapter7);
        binding2.apkList.setItemAnimator(null);
        binding2.apkList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding2.apkList.setHasFixedSize(true);
        JunkAdapter adapter8 = this.apkAdapter;
        if (adapter8 != null) {
            adapter8.setItems(apkFiles);
        }

        JunkAdapter adapter9 = new JunkAdapter(getSettings(), getAppContext());
        this.logAdapter = adapter9;
        binding2.logList.setAdapter(adapter9);
        binding2.logList.setItemAnimator(null);
        binding2.logList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding2.logList.setHasFixedSize(true);
        JunkAdapter adapter10 = this.logAdapter;
        if (adapter10 != null) {
            adapter10.setItems(logFiles);
        }

        JunkAdapter adapter11 = new JunkAdapter(getSettings(), getAppContext());
        this.tempAdapter = adapter11;
        binding2.tempList.setAdapter(adapter11);
        binding2.tempList.setItemAnimator(null);
        // Only the temp list uses JunkListLayoutManager. Orientation 1 is RecyclerView.VERTICAL,
        // the same orientation the other LinearLayoutManagers use by default.
        binding2.tempList.setLayoutManager(new JunkListLayoutManager(this, 1));
        binding2.tempList.setHasFixedSize(true);
        JunkAdapter adapter12 = this.tempAdapter;
        if (adapter12 != null) {
            adapter12.setItems(tempFiles);
        }

        // Queued last, after all six adapters exist, with this activity and tag 14.
        BackgroundExecutor.execute(new LoadJunkTask(this, 14));
    }

    /**
     * Empty sections get the dimmed arrow. Non-empty ones are tinted white only in the dark theme
     * and are left unchanged otherwise.
     */
    public final void updateArrowIcon(long size, AppCompatImageView arrow) {
        if (size <= 0) {
            arrow.setImageResource(R.drawable.down_arrow_dim);
        } else if (getSettings().isDarkTheme()) {
            arrow.setColorFilter(Color.WHITE);
        }
    }
}
