/*
 * Runs a duplicate-file scan screen and shows its results. onCreate themes the layout, wires the
 * listeners and calls calculateDuplicates, which starts a DuplicateCalculator coroutine on the IO
 * dispatcher. buildDuplicateItems feeds each file into addToDuplicateMap under up to three keys
 * (content hash, name, size), using two maps held on the activity, and then flattens the groups
 * into header and file rows. The isDestroyed flag is set by back press and onDestroy and is
 * checked inside the scan loop. The options menu is kept once created, so that
 * updateDuplicateCount and updateSelectIcon can change it; until then they leave it alone.
 */
package com.caltabex.cleaner.activities.duplicate;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import actions.ActionTask;

import adapters.DuplicateAdapter;
import adapters.TabPagerAdapter;

import allscan.BindingClickListener;
import allscan.ClickListener;
import allscan.DismissListener;
import allscan.DuplicateCalculator;
import allscan.UiUpdateTask;

import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.BaseActivity;

import databinding.AllScanBinding;

import dialogs.ScanDialogBinding;

import fragments.ScanFragment;

import hashing.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import models.DuplicateGroup;
import models.DuplicateListItem;

import tasks.SelectAllTask;

import utils.BackgroundExecutor;
import utils.FileUtils;

public final class AllScanActivity extends BaseActivity {

    /**
     * Static, so its value is shared by every instance and outlives any single activity.
     */
    public static boolean isFirstRun = true;
    public AllScanBinding binding;
    public Dialog loadingDialog;
    public int duplicateCount = 0;

    public TabPagerAdapter pagerAdapter;
    public Menu optionsMenu;

    /**
     * Holds the first file seen for each key; a key only gets an entry in duplicateGroups when a
     * second file with the same key arrives.
     */
    public final HashMap<String, DuplicateGroup> firstFileByKey = new HashMap<>();
    /**
     * Holds only keys matched by at least two files; buildDuplicateItems turns these groups into
     * rows.
     */
    public final HashMap<String, DuplicateGroup> duplicateGroups = new HashMap<>();

    /**
     * Read on every pass of the scan loop, which can run off the main thread, so that the loop
     * stops once the screen is gone.
     */
    public boolean isDestroyed;

    public int pendingCount;
    /**
     * Incremented once per file processed by buildDuplicateItems.
     */
    public int scannedFileCount;

    public String eventPrefix = "";

    public AllScanActivity() {
        super(1);
    }

    /**
     * Throws instead of returning null when binding has not been assigned, so callers can use the
     * result directly.
     */
    public final AllScanBinding getBinding() {
        AllScanBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Shows the "calculating" status first, then hands the scan to a coroutine; refresh is only
     * passed on to DuplicateCalculator.
     */
    public final void calculateDuplicates(boolean refresh) {

        getBinding();

        AllScanBinding binding1 = this.getBinding();
        String string = this.getString(R.string.calculating);
        binding1.statusText.setText(string);

        // The scope is created inline and the activity keeps no reference to it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateCalculator(this, refresh, null));
    }

    /**
     * The label is the string resource with the count appended, e.g. a count of 3 gives that text
     * followed by "3".
     */
    public final void updateDuplicateCount(int count) {
        AllScanBinding binding1 = getBinding();
        String string = getString(R.string.number_of_duplicate_file) + count;
        binding1.duplicateCountText.setText(string);

        Menu menu = optionsMenu;
        // Before onCreateOptionsMenu has run, only the label is updated; the select item is shown
        // only when count > 0, so 0 hides it.
        if (menu != null) {
            menu.findItem(R.id.menuSelection).setVisible(count > 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "allScan";
        screenTag = "AllScanActivity";

        // ☀️ Keep screen awake during scanning
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The keep-screen-on flag is set before super.onCreate and is cleared again in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        isDestroyed = false;

        AllScanBinding b = this.getBinding();
        this.pagerAdapter = new TabPagerAdapter(this.getAppContext());
        // In dark theme every visible surface and its text is recoloured; otherwise the layout's
        // own colours stay.
        if (this.getPrefs().isDarkTheme()) {
            b.toolbarBinding.appBar.setBackgroundColor(Color.parseColor("#0A0E21"));
            b.overlay.setBackgroundColor(Color.parseColor("#0A0E21"));
            b.root.setBackgroundColor(Color.parseColor("#0A0E21"));
            b.tabLayout.setBackgroundColor(Color.parseColor("#0A0E21"));
            b.tabLayout.setTabTextColors(Color.parseColor("#636E72"), Color.parseColor("#ffffff"));
            b.tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            b.contentContainer.setBackgroundColor(Color.parseColor("#0B1124"));
            b.infoIcon.setColorFilter(Color.WHITE);
            b.statusText.setTextColor(Color.WHITE);
            b.subtitleText.setTextColor(Color.WHITE);
        }

        this.setSupportActionBar(b.toolbarBinding.toolbar);
        b.toolbarBinding.backButton.setOnClickListener(new ClickListener(this, 0));
        b.toolbarBinding.titleText.setText(this.getString(R.string.all));
        b.selectButton.setOnClickListener(new ClickListener(this, 1));
        b.infoIcon.setOnClickListener(new ClickListener(this, 2));
        b.overlay.setOnClickListener(new DismissListener(0));
        // The overlay and its loading animation stay visible while a scan runs; handleBackPressed
        // uses this visibility to decide whether to ask for confirmation.
        b.overlay.setVisibility(View.VISIBLE);
        b.loadingAnimation.playAnimation();
        b.toolbarBinding.titleText.setText(this.getString(R.string.all));
        b.scanAnimation.setAnimation(R.raw.all_scan_image);

        b.scanButton.setOnClickListener(new BindingClickListener(this, b, 0));

        // Starts the first scan as soon as the UI is ready, with refresh false.
        this.calculateDuplicates(false);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.duplicate_activity_option, menu);
        // Kept so that updateDuplicateCount and updateSelectIcon can reach the select item later.
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Other items return false, so they fall through to default handling.
        if (item.getItemId() != R.id.menuSelection) return false;
        TabPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            // The pager position indexes adapter.items, so the cast assumes every page is a
            // ScanFragment.
            int pos = this.getBinding().viewPager.getCurrentItem();
            Object obj = adapter.items.get(pos);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ScanFragment fragment = (ScanFragment) obj;

            // Any failure while toggling or logging is swallowed, and the item is still reported
            // as handled.
            try {
                // Flips the fragment's select-all state. The adapter update runs on a background
                // thread with an ActionTask callback, while updateSelection runs immediately on
                // the caller's thread.
                fragment.selectAll = !fragment.selectAll;
                DuplicateAdapter dupAdapter = fragment.duplicateAdapter;
                if (dupAdapter != null) {
                    BackgroundExecutor.runInBackground(new SelectAllTask(dupAdapter, fragment.selectAll, new ActionTask(8, fragment)));
                }
                fragment.updateSelection(fragment.selectAll);
                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(fragment.requireContext());
                String norm = String.valueOf(StringsKt.trim("Main_all_scan_select_duplicate_files_click").toString());
                firebase.a(new Bundle(), norm);
            } catch (Exception e) {
                // swallow
            }
        }
        // Returns true even when no pager adapter exists, so the menu click is always consumed.
        return true;
    }

    /**
     * Passes the scan type to the fragment under the "mediaType" argument key.
     */
    public static ScanFragment newInstance(int scanType) {
        Bundle args = new Bundle();
        args.putInt("mediaType", scanType);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty key is ignored. Example for one key k and files a, b, c: a is stored in
     * firstFileByKey; b creates a group in duplicateGroups with b as primary and duplicates [a]; c
     * is appended only if it is not already in the list, giving [a, c].
     */
    public final void addToDuplicateMap(File file, String key) {
        if (key.length() <= 0) return;
        if (firstFileByKey.containsKey(key)) {
            if (duplicateGroups.containsKey(key)) {
                DuplicateGroup g = duplicateGroups.get(key);
                if (g != null && g.duplicates != null && !g.duplicates.contains(file)) {
                    DuplicateGroup current = duplicateGroups.get(key);
                    if (current != null && current.duplicates != null) {
                        current.duplicates.add(file);
                    }
                }
            } else {
                DuplicateGroup newGroup = new DuplicateGroup(file);
                DuplicateGroup first = firstFileByKey.get(key);
                if (first != null) newGroup.duplicates.add(first.primary);
                duplicateGroups.put(key, newGroup);
            }
        } else {
            firstFileByKey.put(key, new DuplicateGroup(file));
        }
    }

    /**
     * Groups the files by the enabled scan criteria and returns, for each duplicate group,
     * a header row followed by the rows of its files.
     */
    public static ArrayList<DuplicateListItem> buildDuplicateItems(AllScanActivity activity, ArrayList<File> files, int scanType) {
        // Both maps are cleared so that groups from an earlier scan don't mix with this one.
        activity.firstFileByKey.clear();
        activity.duplicateGroups.clear();

        int filesSize = files.size();
        for (int i = 0; i < filesSize; i++) {
            File f = files.get(i);
            Intrinsics.checkNotNullExpressionValue(f, "get(...)");
            // Once the screen is destroyed, the loop abandons its work and returns no rows.
            if (activity.isDestroyed) return new ArrayList<>();
            // Posts a UI update for each file before that file is processed.
            activity.runOnUiThread(new UiUpdateTask(activity, 0));

            // Each criterion defaults to on when its preference is unset, and the criteria share
            // one map, so one file can appear in several groups.
            if (activity.getPrefs().preferences.getBoolean("isScanSameContent", true)) {
                // On API level Q and below the checksum comes from FileUtils.computeChecksum;
                // above it, from HashUtils.computeHash.
                String md5Hex = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ? FileUtils.computeChecksum(f) : HashUtils.computeHash(f);
                activity.addToDuplicateMap(f, md5Hex);
            }

            if (activity.getPrefs().preferences.getBoolean("isScanSameName", true)) {
                String fileName = f.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                activity.addToDuplicateMap(f, fileName);
            }

            if (activity.getPrefs().preferences.getBoolean("isScanSameSize", true)) {
                String sizeString = String.valueOf(f.length());
                activity.addToDuplicateMap(f, sizeString);
            }

            activity.scannedFileCount += 1;
        }

        // Group order follows HashMap iteration, so it is not the order in which files were
        // scanned.
        ArrayList<DuplicateGroup> groups = new ArrayList<>(activity.duplicateGroups.values());

        ArrayList<DuplicateListItem> result = new ArrayList<>();

        int groupCounter = 0;

        // Group ids start at 1 and rise by one per group, and every row of a group carries the
        // same id.
        for (DuplicateGroup group : groups) {
            groupCounter += 1;
            DuplicateListItem header = new DuplicateListItem(
                    "", "", "", "", "", groupCounter, 1
            );
            // childCount counts the primary plus its duplicates: a group with primary b and
            // duplicates [a, c] gives a header with childCount 3, followed by rows b, a, c.
            header.childCount = group.duplicates.size() + 1;
            result.add(header);

            DuplicateListItem primaryItem = BackgroundExecutor.createListItem(group.primary, groupCounter, scanType);
            result.add(primaryItem);

            for (File dup : group.duplicates) {
                result.add(BackgroundExecutor.createListItem(dup, groupCounter, scanType));
            }
        }

        return result;
    }

    /**
     * Returns the group id of the last row, or 0 when there is no row.
     */
    public static int getLastGroupId(AllScanActivity activity, ArrayList items) {
        try {
            if (!items.isEmpty()) {
                // A non-DuplicateListItem at the end throws, is caught, and 0 is returned.
                return ((DuplicateListItem) items.get(items.size() - 1)).groupId;
            }
        } catch (Exception e) {
            // swallow
        }
        return 0;
    }

    @Override
    public final void handleBackPressed() {
        AllScanBinding binding = this.getBinding();
        // While the scan overlay is showing, back opens a confirmation dialog and returns without
        // closing the screen.
        if (binding.overlay.getVisibility() == View.VISIBLE) {
            ScanDialogBinding dialogBinding = ScanDialogBinding.inflate(this.getLayoutInflater());
            if (this.getPrefs().isDarkTheme()) {
                dialogBinding.getRoot().setBackgroundResource(R.drawable.dialog_bg_in_night_mode);
                dialogBinding.messageText.setTextColor(Color.WHITE);
            }

            Dialog dialog = FileUtils.createDialog(dialogBinding.getRoot(), this.getAppContext());
            // The dialog is kept in loadingDialog so that the button handlers can reach it.
            this.loadingDialog = dialog;
            dialog.show();

            dialogBinding.positiveButton.setOnClickListener(new BindingClickListener(this, binding, 1));
            dialogBinding.negativeButton.setOnClickListener(new ClickListener(this, 3));
            return;
        }

        // With the default empty eventPrefix, the logged event name is just "_backpress".
        String message = eventPrefix + "_backpress";
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(this);
            String norm = StringsKt.trim(message).toString();
            firebase.a(new Bundle(), norm);
        } catch (Exception e) {
            // swallow
        }
        // The flag is set before finish so that a running scan loop stops on its next file.
        isDestroyed = true;
        finish();
    }

    @Override
    public final void onDestroy() {
        // ☀️ Stop keeping screen awake when activity is destroyed
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set again here because the activity can be destroyed without passing through
        // handleBackPressed.
        isDestroyed = true;
        super.onDestroy();
    }

    /**
     * Does nothing until the menu exists; otherwise it picks the checked or unchecked icon from
     * isAllSelected.
     */
    public final void updateSelectIcon(boolean isAllSelected) {
        if (optionsMenu != null) {
            MenuItem selectItem = optionsMenu.findItem(R.id.menuSelection);
            Drawable icon = isAllSelected ? ContextCompat.getDrawable(getAppContext(), R.drawable.ic_menu_check)
                                        : ContextCompat.getDrawable(getAppContext(), R.drawable.ic_menu_un_check);
            selectItem.setIcon(icon);
        }
    }

}
