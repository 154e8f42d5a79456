/*
 * Shows groups of duplicate files (or contacts) for one type chosen by the intent's "type" extra.
 * loadScanResults either reuses the flat list held in ScanResultCache for that type or starts a
 * coroutine scan on the IO dispatcher. findDuplicateFiles groups files by a per-file key, flattens
 * each group into a header row followed by its files, stores the list in the cache and posts it
 * back to the UI thread. showResults resets selection, builds the grid adapter on first use and
 * submits the list; the options menu then toggles select-all. The finishing flag is shared between
 * the UI thread and the scanning loop so that work stops once the screen is closing.
 */
package com.caltabex.cleaner.activities.duplicate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import c1.IndexTask;

import com.airbnb.lottie.LottieAnimationView;
import com.caltabex.cleaner.fastscroll.FastScroller;
import com.caltabex.cleaner.utils.ManagerForRV;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import c.UiTask;
import a7.DirectoryLoader;
import y0.ActionTask;
import x7.BackgroundExecutor;
import x7.FileUtils;
import x7.AppSettings;
import r5.FileKeys;
import db.TypeNames;


import e7.DuplicateAdapter;
import e7.SelectableAdapter;
import e7.AllListType;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import f7.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kb.ResultCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import m.ToolbarBinding;

import n7.ScanResultCache;

import nf.AppState;

import o7.DuplicateFinderBinding;

import p.ScanDialogBinding;

import q1.ProgressUpdateTask;

import te.GroupingState;

import u6.BaseActivity;

import t6.AppContext;
import t7.AnalyticsLogger;

import w6.ApkListType;
import w6.FabAnimationListener;
import w6.DismissListener;
import w6.ClickListener;
import w6.ListUpdateTask;
import w6.AdapterCallback;
import w6.ScrollListener;
import w6.VideoScanTask;
import w6.PhotoScanTask;
import w6.DocumentScanTask;
import w6.AudioScanTask;
import w6.ContactScanTask;
import w6.DownloadScanTask;
import w6.ApkScanTask;
import w6.VideoListType;
import w6.PhotoListType;
import w6.DocumentListType;
import w6.AudioListType;
import w6.DownloadListType;

import z7.DuplicateGroup;
import z7.FileItem;
import z7.DuplicateListItem;

public final class DuplicateFinderActivity extends BaseActivity {
    /**
     * Reset to 2 every time onCreate runs.
     */
    public static int defaultType = 2;
    /**
     * Read only through getBinding, which throws while this is still null.
     */
    public DuplicateFinderBinding binding;
    public DuplicateAdapter adapter;
    /**
     * Used by the select menu item only when the grid adapter has not been created.
     */
    public SelectableAdapter fallbackAdapter;
    /**
     * Registered in the constructor because Android requires result launchers to be registered
     * before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher activityLauncher;
    /**
     * Null until onCreateOptionsMenu runs; every menu update in this class checks for null first
     * and is skipped until then.
     */
    public Menu optionsMenu;

    /**
     * Current select-all state; it decides which check icon the menu shows and what the next menu
     * tap switches to.
     */
    public boolean selectAll;
    public Dialog backPressDialog;
    /**
     * Tracks whether the FAB open animation has already played, so repeated show requests do not
     * replay it.
     */
    public boolean fabVisible;
    /**
     * Set by back navigation and onDestroy; findDuplicateFiles checks it on every file and again
     * before posting results, so a closed screen stops receiving work.
     */
    public boolean finishing;
    /**
     * Stays -1 until read from the intent; 2, 4, 8, 16, 32, 1024 and 2048 select photos,
     * documents, videos, audio, contacts, downloads and APKs.
     */
    public int scanType;

    public final long timeoutMillis = 5000L;
    /**
     * Joined with typePrefix to build the back-press analytics event, e.g. "main_" + "photo_" +
     * "backpress_click" gives "main_photo_backpress_click".
     */
    public String sourcePrefix = "";
    public String typePrefix = "";

    public DuplicateFinderActivity() {
        super(2);
        StartActivityForResult contract = new StartActivityForResult();
        activityLauncher = registerForActivityResult(contract, (ActivityResultCallback) new ResultCallback(22, this));
        // Marks "no type yet" until onCreate reads the intent extras.
        scanType = -1;
    }

    /**
     * Groups files whose key matches, using two maps: directMap keeps the first file seen for each
     * key and groupedMap gets an entry once a second file shares it. Example with keys A=k, B=k,
     * C=k: A goes into directMap; B creates a group whose original is B with duplicates [A]; C is
     * appended, giving original B, duplicates [A, C]. Files with a unique key never reach the
     * output. Progress and the final list are posted to the UI thread with runOnUiThread.
     */
    public static final void findDuplicateFiles(DuplicateFinderActivity activity, ArrayList<File> inputFiles) {
        // Throws NullPointerException right away if activity is null, before any work is done.
        activity.getClass();
        HashMap<String, DuplicateGroup> directMap = new HashMap<>();
        HashMap<String, DuplicateGroup> groupedMap = new HashMap<>();

        for (int i = 0; i < inputFiles.size(); i++) {
            File currentFile = inputFiles.get(i);

            // Returns without caching or posting anything once the screen is closing, so results
            // from an abandoned scan are dropped.
            if (activity.finishing) return;

            // Posts the current index so the UI can show progress; each update is queued on the
            // main thread while the loop continues.
            activity.runOnUiThread(new ProgressUpdateTask(activity, i, inputFiles, 5));

            String hash;
            // Up to Android 10 (API 29) the key comes from FileUtils.fileKey; on newer releases
            // FileKeys.keyOf produces it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                ArrayList cache = FileUtils.cache;
                hash = FileUtils.fileKey(currentFile);
            } else {
                hash = FileKeys.keyOf(currentFile);
            }

            // Files whose key comes back empty are skipped, so they never join any group.
            if (hash.length() > 0) {
                if (directMap.containsKey(hash)) {
                    // Second file found with same hash → create or append to group
                    if (groupedMap.containsKey(hash)) {
                        DuplicateGroup existingGroup = groupedMap.get(hash);
                        if (existingGroup != null) {
                            ArrayList<File> list = existingGroup.duplicates;
                            if (list != null) {
                                list.add(currentFile);
                            }
                        }
                    } else {
                        DuplicateGroup newGroup = new DuplicateGroup(currentFile);
                        DuplicateGroup firstFileGroup = directMap.get(hash);

                        if (firstFileGroup != null) {
                            // The first file was stored only in directMap, so it is moved into the
                            // new group here; otherwise every group would lose one member.
                            newGroup.duplicates.add(firstFileGroup.original);
                        }

                        groupedMap.put(hash, newGroup);
                    }
                } else {
                    DuplicateGroup single = new DuplicateGroup(currentFile);
                    directMap.put(hash, single);
                }
            }
        }

        // Groups come out in HashMap iteration order, not in scan order, so group numbering can
        // differ between scans of the same files.
        ArrayList<DuplicateGroup> allGroups = new ArrayList<>(groupedMap.values());
        ArrayList<DuplicateListItem> flatList = new ArrayList<>();
        int groupIndex = 0;

        for (DuplicateGroup group : allGroups) {
            groupIndex++;

            // Each group starts with a header row carrying the 1-based group index; files of the
            // group reuse the same index so rows can be matched to their header.
            DuplicateListItem header = new DuplicateListItem("", "", "", "", "", groupIndex, 1);
            // Counts the original plus its duplicates; in the A, B, C example this is 2 + 1 = 3.
            header.groupSize = group.duplicates.size() + 1;
            flatList.add(header);

            flatList.add(BackgroundExecutor.createListItem(group.original, groupIndex, activity.scanType));

            for (File duplicate : group.duplicates) {
                flatList.add(BackgroundExecutor.createListItem(duplicate, groupIndex, activity.scanType));
            }
        }

        // Sync results to memory cache
        try {
            // Picks the cache slot for the scanned type: 2 photos, 4 documents, 8 videos, 16
            // audio, 1024 downloads, 2048 APKs. Any other type, including contacts (32), is not
            // cached. clear then addAll replaces the previous result instead of appending to it.
            int result = activity.scanType;
            if (result != 2) {
                if (result != 4) {
                    if (result != 8) {
                        if (result != 16) {
                            if (result != 1024) {
                                if (result == 2048) {
                                    ArrayList<DuplicateListItem> apkCache = ScanResultCache.apks;
                                    apkCache.clear();
                                    apkCache.addAll(flatList);
                                }
                            } else {
                                ArrayList<DuplicateListItem> downloadCache = ScanResultCache.downloads;
                                downloadCache.clear();
                                downloadCache.addAll(flatList);
                            }
                        } else {
                            ArrayList<DuplicateListItem> audioCache = ScanResultCache.audios;
                            audioCache.clear();
                            audioCache.addAll(flatList);
                        }
                    } else {
                        ArrayList<DuplicateListItem> videoCache = ScanResultCache.videos;
                        videoCache.clear();
                        videoCache.addAll(flatList);
                    }
                } else {
                    ArrayList<DuplicateListItem> documentCache = ScanResultCache.documents;
                    documentCache.clear();
                    documentCache.addAll(flatList);
                }
            } else {
                ArrayList<DuplicateListItem> photoCache = ScanResultCache.photos;
                photoCache.clear();
                photoCache.addAll(flatList);
            }

        } catch (Exception ignored) {
        }

        // The list is handed over with ListUpdateTask mode 1 only while the activity is still
        // active.
        if (!activity.finishing) {
            activity.runOnUiThread(new ListUpdateTask(1, activity, flatList));
        }
    }

    /**
     * While the loading overlay is visible (0 is View.VISIBLE), back shows a confirmation dialog
     * instead of leaving. Otherwise it logs an analytics event, marks the screen as finishing and
     * closes it.
     */
    @Override
    public final void handleBackPressed() {
        if (getBinding().loadingLayout.getVisibility() == 0) {
            ScanDialogBinding dialogBinding = ScanDialogBinding.inflate(getLayoutInflater());

            if (getSettings().isNightMode()) {
                dialogBinding.getRoot().setBackgroundResource(R.drawable.dialog_bg_in_night_mode);
                dialogBinding.messageText.setTextColor(Color.WHITE);
            }

            ArrayList cache = FileUtils.cache;
            LinearLayout root = dialogBinding.getRoot();

            backPressDialog = FileUtils.createDialog(root, getActivity());
            backPressDialog.show();

            // The dialog's buttons get ClickListener modes 3 and 4 on this activity.
            dialogBinding.positiveButton.setOnClickListener(new ClickListener(this, 3));
            dialogBinding.negativeButton.setOnClickListener(new ClickListener(this, 4));
        } else {
            String suffix = "backpress_click";
            String message = this.sourcePrefix + this.typePrefix + suffix;
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                // Only leading and trailing whitespace is removed; inner characters of the event
                // name are kept as they are.
                String eventName = StringsKt.trim(message).toString();

                Bundle eventBundle = new Bundle();
                firebaseAnalytics.a(eventBundle, eventName);
            } catch (Exception ignored) {
            }

            // Set before finish() so any running findDuplicateFiles loop stops at its next file.
            this.finishing = true;
            AppState.exiting = true;
            finish();
        }
    }

    /**
     * Follows the Kotlin lateinit pattern: returns the binding or throws
     * UninitializedPropertyAccessException naming "binding". The trailing throw is never reached
     * and only lets the method compile.
     */
    public final DuplicateFinderBinding getBinding() {
        DuplicateFinderBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Groups FileItem rows by a key chosen by threshold: 1 uses the name, 2 the size, 3 the hash,
     * and any other value falls back to the name. It uses the same two-map scheme as
     * findDuplicateFiles, and only keys shared by at least two items produce a group. Example with
     * threshold 2 and sizes "10", "10", "20": the two "10" items form one group and the "20" item
     * is dropped. The groups are posted with ListUpdateTask mode 0.
     */
    public final void groupScanItems(int threshold, ArrayList<FileItem> inputItems) {
        // Posts UiTask mode 23 to the UI thread before any grouping starts.
        runOnUiThread(new UiTask(23, this));
        HashMap<String, FileItem> directMap = new HashMap<>();
        HashMap<String, FileItem> groupedMap = new HashMap<>();

        // The same counter object is passed to every IndexTask, so progress is shared across all
        // posted updates.
        GroupingState progressCounter = new GroupingState();

        Iterator it = inputItems.iterator();

        while (it.hasNext()) {
            FileItem item = (FileItem) it.next();

            runOnUiThread(new IndexTask(
                    this,
                    progressCounter,
                    inputItems,
                    17));

            String groupKey;

            if (threshold == 1) {
                groupKey = item.name;
            } else if (threshold == 2) {
                groupKey = item.size;
            } else if (threshold == 3) {
                groupKey = item.hash;
            } else {
                groupKey = item.name;
            }

            // Items with an empty key are skipped and never grouped.
            if (groupKey.length() <= 0) continue;

            if (directMap.containsKey(groupKey)) {
                if (groupedMap.containsKey(groupKey)) {
                    FileItem existingGroup = groupedMap.get(groupKey);
                    if (existingGroup != null) {
                        ArrayList<FileItem> list = existingGroup.children;
                        // Later matches are added as the original item objects, while the first
                        // match added below is a copy made when it entered directMap.
                        if (list != null) list.add(item);
                    }
                } else {
                    // The group head is a fresh FileItem built from the second matching item with
                    // the hash copied over; the earlier item becomes its first child.
                    FileItem newGroup = new FileItem(item.path, item.name, item.size, 0, 24);
                    String hash = item.hash;
                    newGroup.hash = hash;

                    FileItem firstFileGroup = directMap.get(groupKey);
                    if (firstFileGroup != null) {
                        newGroup.children.add(firstFileGroup);
                    }

                    groupedMap.put(groupKey, newGroup);
                }
            } else {
                // Only a copy of the first item for each key is kept, so the caller's item is not
                // the object that is later placed in a group.
                FileItem firstFileGroup = new FileItem(item.path, item.name, item.size, 0, 24);
                String hash = item.hash;
                firstFileGroup.hash = hash;

                directMap.put(groupKey, firstFileGroup);
            }
        }

        ArrayList<FileItem> finalGroupList = new ArrayList<>(groupedMap.values());
        runOnUiThread(new ListUpdateTask(0, this, finalGroupList));
    }

    /**
     * Passes the banner flag, the ad container, the "duplicate_item" placement and a string
     * resource to BaseActivity.loadBannerAd.
     */
    public final void loadAdBanner() {
        boolean adEnabled = AdConfig.bannerEnabled;
        LinearLayout adCointainer = getBinding().adFrame;

        String string = getString(R.string.collapsable_device_info);

        loadBannerAd(adEnabled, adCointainer, "duplicate_item", string);
    }

    /**
     * Always stores the flag, but the icon only changes once the options menu exists; before
     * onCreateOptionsMenu only the field is updated.
     */
    public final void updateSelectIcon(boolean selected) {
        selectAll = selected;
        if (selected) {
            Menu menu = optionsMenu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_check);
                item.setIcon(icon);
            }
        } else {
            Menu menu = optionsMenu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_un_check);
                item.setIcon(icon);
            }
        }
    }

    /**
     * Clears every item's selected flag before display, so a reused list never opens with stale
     * checks. An empty list shows the empty view and hides both the fast scroller and the select
     * item. A non-empty list sets up the grid adapter on first use, submits the rows and loads the
     * banner. The list is changed in place, so callers pass a copy when the items must keep their
     * own state.
     */
    public final void showResults(ArrayList<DuplicateListItem> arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) ((DuplicateListItem) it.next()).selected = false;
        updateSelectIcon(false);

        final DuplicateFinderBinding viewBinding = getBinding();

        // Logged on every call; the "_show_duplicates" event below is logged only when at least
        // one row exists.
        AnalyticsLogger.logEvent(this, "Main_" + TypeNames.typeName(scanType) + "_duplicate_show_screen");

        if (arrayList.size() > 0) {
            AnalyticsLogger.logEvent(this, "Main_" + TypeNames.typeName(scanType) + "_show_duplicates");
        }

        // The scan is over at this point, so the progress animation is stopped and the loading
        // overlay hidden before either branch runs.
        viewBinding.scanProgress.cancelAnimation();

        viewBinding.loadingLayout.setVisibility(View.GONE);

        if (arrayList.isEmpty()) {
            viewBinding.animationView.cancelAnimation();

            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.fastScroller.setVisibility(View.GONE);
            updateSelectIcon(false);
            Menu menu = optionsMenu;
            if (menu != null) {
                menu.findItem(R.id.menuSelection).setVisible(false);
            }
            // The empty list is submitted too, so groups of an earlier result do not stay behind
            // the empty view.
            if (adapter != null) adapter.submitList(arrayList);
        } else {
            viewBinding.fastScroller.setVisibility(View.VISIBLE);

            viewBinding.animationView.cancelAnimation();

            DuplicateListItem lastItem = arrayList.get(arrayList.size() - 1);
            // The count field of the last row is what the counter label shows; showEmpty is true,
            // although count 0 would have to come from that row here.
            updateCount(lastItem.count, true);

            // The adapter, layout manager and fast scroller are built once and reused; later calls
            // only submit a new list.
            if (adapter == null) {
                getActivity();
                // Two-span grid; the span lookup from ScrollListener mode 0 decides per row how
                // many spans it takes.
                ManagerForRV gridLayoutManager = new ManagerForRV(getActivity(), 2);

                gridLayoutManager.setSpanSizeLookup(new ScrollListener(0, this));

                RecyclerView recyclerView = viewBinding.recyclerView;
                recyclerView.setLayoutManager(gridLayoutManager);
                // Change animations are turned off and the size marked fixed, so list updates
                // redraw without item animations.
                recyclerView.setItemAnimator(null);
                recyclerView.setHasFixedSize(true);

                AppContext context = getActivity();
                AppSettings tinyDB = getSettings();
                AdapterCallback onSelectionChanged = new AdapterCallback(this, 1);
                AdapterCallback onSelectAll = new AdapterCallback(this, 2);
                adapter = new DuplicateAdapter(context, tinyDB, onSelectionChanged, onSelectAll);

                recyclerView.setAdapter(adapter);
                FastScroller fastScroller = viewBinding.fastScroller;
                fastScroller.setRecyclerView(recyclerView);

                if (getSettings().isNightMode()) {
                    // -1 is opaque white and -16777216 is opaque black as ARGB ints, giving white
                    // handle and bubble with black text in night mode.
                    fastScroller.setHandleColor(-1);
                    fastScroller.setBubbleColor(-1);
                    fastScroller.setBubbleTextColor(-16777216);
                } else {
                    fastScroller.setBubbleTextColor(-1);
                    fastScroller.setBubbleColor(Color.parseColor("#407BFF"));
                    fastScroller.setHandleColor(Color.parseColor("#407BFF"));
                }
            }

            DuplicateAdapter duplicateAdapter = adapter;
            if (duplicateAdapter != null) {
                duplicateAdapter.submitList(arrayList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            loadAdBanner();
        }
    }

    /**
     * Puts up the loading state, then configures the title, scan animation, empty-state image and
     * text for scanType. When the cache for the type holds rows and forceRescan is false, it shows
     * a copy of them; otherwise it starts the matching scan task on the IO dispatcher. Contacts
     * are always rescanned. For an unknown type only the title is set, and neither a scan nor a
     * cached list is started.
     */
    public final void loadScanResults(boolean forceRescan) {
        DuplicateFinderBinding viewBinding = getBinding();

        String string = getString(R.string.calculating);
        viewBinding.statusText.setText(string);

        viewBinding.loadingLayout.setVisibility(View.VISIBLE);

        viewBinding.scanProgress.playAnimation();

        // Selection is cleared on every load, since a rescan or reload makes earlier checks
        // meaningless.
        updateSelectIcon(false);

        ToolbarBinding toolbarBinding = viewBinding.toolbarBinding;
        TextView recoverText = viewBinding.recoverText;
        LottieAnimationView imageView = viewBinding.animationView;
        AppCompatImageView recoverImage = viewBinding.recoverImage;

        int scanType = this.scanType;

        if (scanType == 2) {
            this.typePrefix = "photo_";
            ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_photo));
            imageView.setAnimation(R.raw.scan_image);

            if (getSettings().isNightMode()) {
                recoverImage.setImageResource(R.drawable.recover_photo_night);
            } else {
                recoverImage.setImageResource(R.drawable.recover_photo);
            }
            recoverText.setText(getString(R.string.no_recover_photo_available));

            ArrayList photos = ScanResultCache.photos;
            // Cached rows are reused only when present and no rescan was asked for; passing true
            // always triggers a new scan.
            if (!photos.isEmpty() && !forceRescan) {
                ArrayList<DuplicateListItem> copy;

                try {
                    // A Gson round trip makes a deep copy, so showResults resetting selected flags
                    // and later adapter changes do not touch the cached items.
                    Gson gson = new Gson();
                    String json = gson.toJson(photos);
                    PhotoListType type = new PhotoListType();

                    Object fromJson = gson.fromJson(json, type.type);
                    copy = (ArrayList) fromJson;

                } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                    // If serialization fails, including running out of memory or stack, a shallow
                    // copy is used; it shares item objects with the cache, so selection changes
                    // then reach the cached items.
                    copy = new ArrayList<DuplicateListItem>(photos);
                }
                showResults(copy);
            } else {
                // Each launch creates a new scope that is not tied to the activity lifecycle; the
                // finishing flag is the signal findDuplicateFiles reads to stop once the screen
                // closes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoScanTask(this, null));
            }

        } else if (scanType == 4) {
            this.typePrefix = "doc_";
            ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_doc));
            imageView.setAnimation(R.raw.scan_document);

            if (getSettings().isNightMode()) {
                recoverImage.setImageResource(R.drawable.recover_document_night);
            } else {
                recoverImage.setImageResource(R.drawable.recover_document);
            }
            recoverText.setText(getString(R.string.no_recover_document_available));

            ArrayList documents = ScanResultCache.documents;
            if (!documents.isEmpty() && !forceRescan) {
                ArrayList<DuplicateListItem> copy2;
                try {
                    Gson gson2 = new Gson();
                    String json2 = gson2.toJson(documents);
                    DocumentListType type2 = new DocumentListType();
                    Object fromJson2 = gson2.fromJson(json2, type2.type);

                    copy2 = (ArrayList) fromJson2;
                } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                    copy2 = new ArrayList<DuplicateListItem>(documents);
                }
                showResults(copy2);
            } else {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentScanTask(this, null));
            }
        } else {
            if (scanType == 8) {
                this.typePrefix = "video_";
                ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_video));
                imageView.setAnimation(R.raw.scan_video);
                if (getSettings().isNightMode()) {
                    int image_id = R.drawable.recover_video_night;
                    recoverImage.setImageResource(image_id);
                } else {
                    recoverImage.setImageResource(R.drawable.recover_video);
                }

                recoverText.setText(getString(R.string.no_video_available));

                ArrayList videos = ScanResultCache.videos;
                if (!videos.isEmpty() && !forceRescan) {

                    ArrayList<DuplicateListItem> copy3;
                    try {
                        Gson gson3 = new Gson();
                        String json3 = gson3.toJson(videos);
                        VideoListType type3 = new VideoListType();
                        Object fromJson3 = gson3.fromJson(json3, type3.type);

                        copy3 = (ArrayList) fromJson3;
                    } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                        copy3 = new ArrayList<DuplicateListItem>(videos);
                    }
                    showResults(copy3);
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoScanTask(this, null));
                }

            } else if (scanType == 16) {
                this.typePrefix = "music_";
                ((TextView) getBinding().toolbarBinding.title).setText(getString(R.string.duplicate_audio));
                imageView.setAnimation(R.raw.scan_audio);

                if (getSettings().isNightMode()) {
                    int image_id = R.drawable.recover_audio_scan_night;
                    recoverImage.setImageResource(image_id);
                } else {
                    recoverImage.setImageResource(R.drawable.recover_audio_scan);
                }
                recoverText.setText(getString(R.string.no_audio_available));

                ArrayList audios = ScanResultCache.audios;
                if (!audios.isEmpty() && !forceRescan) {
                    ArrayList<DuplicateListItem> copy4;
                    try {
                        Gson gson4 = new Gson();
                        String json4 = gson4.toJson(audios);
                        AudioListType type4 = new AudioListType();
                        Object fromJson4 = gson4.fromJson(json4, type4.type);

                        copy4 = (ArrayList) fromJson4;
                    } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                        copy4 = new ArrayList<DuplicateListItem>(audios);
                    }
                    showResults(copy4);
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioScanTask(this, null));
                }

            } else if (scanType == 32) {
                this.typePrefix = "contact_";
                // Contacts hide the fast scroller, and this branch has no cache to reuse.
                viewBinding.fastScroller.setVisibility(View.GONE);
                ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_contact));
                imageView.setAnimation(R.raw.scan_contact);

                if (getSettings().isNightMode()) {
                    int image_id = R.drawable.recover_contact_night;
                    recoverImage.setImageResource(image_id);
                } else {
                    recoverImage.setImageResource(R.drawable.recover_contact);
                }
                recoverText.setText(getString(R.string.no_contact_available));

                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactScanTask(this, null));
            } else if (scanType == 1024) {
                this.typePrefix = "down_";
                ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_download));
                // Downloads reuse the document animation and images; only the title and empty text
                // differ.
                imageView.setAnimation(R.raw.scan_document);

                if (getSettings().isNightMode()) {
                    recoverImage.setImageResource(R.drawable.recover_document_night);
                } else {
                    recoverImage.setImageResource(R.drawable.recover_document);
                }

                recoverText.setText(getString(R.string.no_recover_downloads_available));

                ArrayList downloads = ScanResultCache.downloads;
                if (!downloads.isEmpty() && !forceRescan) {
                    ArrayList<DuplicateListItem> copy5;
                    try {
                        Gson gson5 = new Gson();
                        String json5 = gson5.toJson(downloads);
                        DownloadListType type5 = new DownloadListType();
                        Object fromJson5 = gson5.fromJson(json5, type5.type);

                        copy5 = (ArrayList) fromJson5;
                    } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                        copy5 = new ArrayList<DuplicateListItem>(downloads);
                    }
                    showResults(copy5);
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadScanTask(this, null));
                }

            } else if (scanType == 2048) {
                this.typePrefix = "apk_";
                ((TextView) toolbarBinding.title).setText(getString(R.string.duplicate_apk));
                // APKs also reuse the document animation and images.
                imageView.setAnimation(R.raw.scan_document);

                if (getSettings().isNightMode()) {
                    recoverImage.setImageResource(R.drawable.recover_document_night);
                } else {
                    recoverImage.setImageResource(R.drawable.recover_document);
                }

                recoverText.setText(getString(R.string.no_recover_apks_available));

                ArrayList apks = ScanResultCache.apks;
                if (!apks.isEmpty() && !forceRescan) {
                    ArrayList<DuplicateListItem> copy6;
                    try {
                        Gson gson6 = new Gson();
                        String json6 = gson6.toJson(apks);
                        ApkListType type6 = new ApkListType();
                        Object fromJson6 = gson6.fromJson(json6, type6.type);

                        copy6 = (ArrayList) fromJson6;
                    } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                        copy6 = new ArrayList<DuplicateListItem>(apks);
                    }
                    showResults(copy6);
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApkScanTask(this, null));
                }
            } else {
                ((TextView) toolbarBinding.title).setText(getString(R.string.app_name));
            }
        }

        // Plays whichever animation the type branch set; for unknown types the animation from the
        // layout plays.
        imageView.playAnimation();

        // The action icon and FAB get ClickListener modes 5 and 6, and they are re-bound on every
        // load.
        viewBinding.actionIcon.setOnClickListener(new ClickListener(this, 5));
        viewBinding.fab.setOnClickListener(new ClickListener(this, 6));
    }

    /**
     * Showing makes the FAB visible and runs the open animation only on a hidden-to-shown change.
     * Hiding runs the close animation only when the view is visible (0 is View.VISIBLE), and
     * FabAnimationListener receives the binding to handle the animation's events.
     */
    public final void animateFab(boolean show) {
        DuplicateFinderBinding viewBinding = getBinding();
        View view = viewBinding.fab;

        if (show) {
            Animation fabOpen = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
            view.setVisibility(View.VISIBLE);
            if (!fabVisible) {
                fabVisible = true;
                view.startAnimation(fabOpen);
            }
        } else {
            fabVisible = false;
            Animation fabClose = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
            if (view.getVisibility() == 0) view.startAnimation(fabClose);

            fabClose.setAnimationListener(new FabAnimationListener(0, viewBinding));
        }
    }

    /**
     * Writes the type's label followed by the count, e.g. photos with 5 give "<duplicate image
     * label> 5". Types 1024 and 2048 have no label here and keep their previous text. A zero count
     * shows the empty view only when showEmpty is true, any other count hides it, and the select
     * item is visible only when count > 0.
     */
    public final void updateCount(int count, boolean showEmpty) {
        DuplicateFinderBinding viewBinding = getBinding();

        int scanType = this.scanType;
        TextView textView = viewBinding.countText;
        if (scanType == 2) {
            String string = getString(R.string.number_of_duplicate_image);
            textView.setText(string + " " + count);
        } else if (scanType == 4) {
            String string2 = getString(R.string.number_of_duplicate_document);
            textView.setText(string2 + " " + count);
        } else if (scanType == 8) {
            String string3 = getString(R.string.number_of_duplicate_video);
            textView.setText(string3 + " " + count);
        } else if (scanType == 16) {
            String string4 = getString(R.string.number_of_duplicate_audio);
            textView.setText(string4 + " " + count);
        } else if (scanType == 32) {
            String string5 = getString(R.string.number_of_duplicate_contact);
            textView.setText(string5 + " " + count);
        }

        View view = viewBinding.emptyView;
        if (count == 0) {
            if (showEmpty) view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        Menu menu = optionsMenu;
        if (menu != null) {
            menu.findItem(R.id.menuSelection).setVisible(count > 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The screen view is logged before super.onCreate, so it is recorded even if later setup
        // throws.
        logScreenView("duplicateFinder", "DuplicateFinderActivity");

        // Keeps the screen on while scanning; onDestroy clears the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(bundle);

        // binding must already be assigned here, because getBinding throws otherwise.
        setContentView(getBinding().root);

        // Static and per-instance flags are reset, because a previous instance may have left them
        // set on exit.
        finishing = false;
        defaultType = 2;
        AppState.exiting = false;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 when "type" is absent, which takes the unknown-type path
                // and leaves only the app name as title.
                scanType = extras.getInt("type");
                String screenName = extras.getString("fromscreen");
                if (screenName == null) {
                    screenName = "";
                }

                // "duplicate" maps to "main_"; any other value, including a missing one, maps to
                // "file_manager_".
                this.sourcePrefix = Intrinsics.areEqual(screenName, "duplicate") ? "main_" : "file_manager_";

                DuplicateFinderBinding viewBinding = getBinding();
                ToolbarBinding toolbarBinding = viewBinding.toolbarBinding;
                setSupportActionBar((Toolbar) toolbarBinding.toolbar);

                DismissListener dismissClickListener = new DismissListener(1);
                viewBinding.loadingLayout.setOnClickListener(dismissClickListener);

                AppCompatImageView backButton = (AppCompatImageView) toolbarBinding.backButton;
                backButton.setOnClickListener(new ClickListener(this, 0));

                // The first load always prefers cached rows; a rescan has to be requested
                // separately.
                loadScanResults(false);

                viewBinding.leftButton.setOnClickListener(new ClickListener(this, 1));

                viewBinding.rightButton.setOnClickListener(new ClickListener(this, 2));
            }
        }

        // Night colours are applied after loadScanResults, so they override the backgrounds and
        // text colours from the layout even though loading has already begun.
        if (getSettings().isNightMode()) {
            DuplicateFinderBinding viewBinding = getBinding();

            int color = Color.parseColor("#1F1D2C");

            viewBinding.loadingLayout.setBackgroundColor(color);
            viewBinding.container.setBackgroundColor(color);
            viewBinding.root.setBackgroundColor(color);

            viewBinding.actionIcon.setColorFilter(Color.WHITE);

            viewBinding.statusText.setTextColor(Color.WHITE);

            TextView titleTextView = viewBinding.titleText;
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setTextColor(Color.parseColor("#ADADAD"));

            ((Toolbar) viewBinding.toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Saving the menu lets later calls to updateSelectIcon and updateCount change the select
        // item.
        getMenuInflater().inflate(R.menu.duplicate_activity_option, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();

        // Set after super.onDestroy so a scan still running on the IO dispatcher stops at its next
        // file and posts nothing.
        finishing = true;
        try {
            // getBinding can throw if the binding was never set; that case and any other failure
            // are ignored so teardown always finishes.
            getBinding().recyclerView.getRecycledViewPool().clear();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Toggles select-all. With the grid adapter it flips the flag and sends the adapter and
        // flag to DirectoryLoader on BackgroundExecutor, with ActionTask mode 7 for follow-up.
        // Otherwise it changes a copy of the fallback adapter's rows in place and submits it. Both
        // paths show the FAB when selecting, hide it when clearing, and log a click event. Other
        // menu items go to the superclass.
        if (menuItem.getItemId() == R.id.menuSelection) {
            List<FileItem> list;

            DuplicateAdapter duplicateAdapter = adapter;

            if (duplicateAdapter != null) {
                selectAll = !selectAll;

                ActionTask action = new ActionTask(7, this);
                BackgroundExecutor.execute(new DirectoryLoader(duplicateAdapter, selectAll, action));

                boolean newSelection = selectAll;

                animateFab(newSelection);

                // Labels map 2 photo, 4 document, 8 video, 16 audio, 32 contact and 64 all_type;
                // downloads, APKs and any other type give an empty label, e.g.
                // "Main__select_duplicate files_click".
                String typeLabel = "photo";
                int scanType = this.scanType;
                if (scanType != 2) {
                    if (scanType != 4) {
                        if (scanType != 8) {
                            if (scanType != 16) {
                                if (scanType != 32) {
                                    if (scanType != 64) {
                                        typeLabel = "";
                                    } else {
                                        typeLabel = "all_type";
                                    }
                                } else {
                                    typeLabel = "contact";
                                }
                            } else {
                                typeLabel = "audio";
                            }
                        } else {
                            typeLabel = "video";
                        }
                    } else {
                        typeLabel = "document";
                    }
                }
                String message = ("Main_" + typeLabel) + "_select_duplicate files_click";

                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    String eventName = StringsKt.trim(message).toString();
                    Bundle eventBundle = new Bundle();
                    firebaseAnalytics.a(eventBundle, eventName);
                } catch (Exception ignored) {
                }
            } else {
                SelectableAdapter selectableAdapter = fallbackAdapter;
                if (selectableAdapter != null) {
                    boolean newSelection = !selectAll;
                    selectAll = newSelection;
                    List currentList = selectableAdapter.getCurrentList();
                    try {
                        // Rows are copied before being changed, so the items the adapter already
                        // holds stay as they were and the submitted list compares as different.
                        Gson gson7 = new Gson();
                        String json7 = gson7.toJson(currentList);
                        AllListType type7 = new AllListType();
                        Object fromJson7 = gson7.fromJson(json7, type7.type);

                        list = (List<FileItem>) fromJson7;
                    } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                        // A failed copy falls back to a shallow list that shares item objects with
                        // the adapter.
                        list = new ArrayList<FileItem>(currentList);
                    }
                    // The first file after each group header stays unselected
                    boolean firstInGroup = true;
                    // Example with rows header, A, B, C and newSelection true: A stays false, B
                    // and C become true, and the header, being type 1, also gets true. Because
                    // firstInGroup starts true, a type-2 row before any header is also kept
                    // unselected.
                    for (FileItem next : list) {
                        if (next.itemType == 1) {
                            firstInGroup = true;
                        }
                        if (next.itemType == 2) {
                            if (firstInGroup) {
                                next.selected = false;
                                firstInGroup = false;
                            } else {
                                next.selected = newSelection;
                            }
                        } else {
                            next.selected = newSelection;
                        }
                    }
                    // Unlike the grid-adapter path, this path updates the menu icon itself right
                    // after submitting.
                    selectableAdapter.submitList((List) list);
                    updateSelectIcon(selectAll);
                    animateFab(selectAll);
                    String typeLabel = "photo";
                    int scanType2 = this.scanType;
                    if (scanType2 != 2) {
                        if (scanType2 != 4) {
                            if (scanType2 != 8) {
                                if (scanType2 != 16) {
                                    if (scanType2 != 32) {
                                        if (scanType2 != 64) {
                                            typeLabel = "";
                                        } else {
                                            typeLabel = "all_type";
                                        }
                                    } else {
                                        typeLabel = "contact";
                                    }
                                } else {
                                    typeLabel = "audio";
                                }
                            } else {
                                typeLabel = "video";
                            }
                        } else {
                            typeLabel = "document";
                        }
                    }
                    String message = ("Main_" + typeLabel) + "_select_duplicate files_click";
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                        String eventName = StringsKt.trim(message).toString();
                        Bundle eventBundle2 = new Bundle();
                        firebaseAnalytics.a(eventBundle2, eventName);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Returning true marks the select item as handled so the superclass does not process
            // it again.
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
