/*
 * Screen that lists photos found by a background ScanTask in a three-column grid. On creation it
 * either starts a scan or, when BackgroundExecutor.results already holds items, shows those items
 * without scanning again. startFinding and showResults switch between the progress layout with its
 * two animations and the result view, and hide or show the selection and filter menu items to
 * match. While the progress layout is visible, back asks for confirmation instead of closing. The
 * filter menu item opens a dialog built around the stored clarityLevel preference.
 */
package com.caltabex.cleaner.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.caltabex.photos.cleaner.files.remover.R;

import e7.BlurPhotoAdapter;

import h7.PageCallback;

import m.ToolbarBinding;

import o7.FindBlurBinding;

import p.ScanDialogBinding;

import se.ScanCallback;

import t6.ActionClickListener;
import t6.ActionListener;
import t6.BaseListActivity;
import t6.ClaritySeekListener;
import t6.DialogClickListener;
import t6.ItemCallback;
import t6.ResultCallback;
import t6.ScanTask;
import t6.SendClickListener;

import te.BlurScanCallback;

import x7.BackgroundExecutor;
import x7.FileUtils;

import y7.EndlessScrollListener;

public final class FindBlurPhotoActivity extends BaseListActivity {
    /**
     * Mode value handed to ResultCallback when onCreate starts the first scan.
     */
    public static final int DEFAULT_MODE = 0;
    public BlurPhotoAdapter adapter;
    public EndlessScrollListener scrollListener;
    /**
     * Set just before finish() when back leaves the screen while no progress layout is showing.
     */
    public boolean finishRequested;
    /**
     * Null until onCreateOptionsMenu runs, so each method below that updates menu items checks it
     * first.
     */
    public Menu optionsMenu;
    /**
     * Selection on/off flag; the menu handler toggles it and forwards it to the adapter, while
     * setSelectionState sets it and swaps the icon.
     */
    public boolean selectionMode;
    public Dialog dialog;
    public FindBlurBinding binding;

    public FindBlurPhotoActivity() {
        super(0);
    }

    // Stores the selection flag and swaps the selection menu icon to match it.
    public static final void setSelectionState(FindBlurPhotoActivity activity, boolean selected) {
        activity.selectionMode = selected;
        Menu menu = activity.optionsMenu;
        // Before the menu exists only the flag changes; the icon is left alone.
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menuSelection);
            Drawable drawable;
            if (activity.selectionMode) {
                drawable = ContextCompat.getDrawable(activity.getAppContext(), R.drawable.ic_menu_check);
            } else {
                drawable = ContextCompat.getDrawable(activity.getAppContext(), R.drawable.ic_menu_un_check);
            }
            item.setIcon(drawable);
        }
    }

    public final FindBlurBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "FindBlurPhoto";
        screenTag = "FindBlurPhotoActivity";
        // Keeps the display on for the whole visit, including a long scan; onDestroy clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);

        boolean isNightMode = getAppSettings().isNightMode();
        applyNightMode(isNightMode);

        ToolbarBinding toolbarBinding = binding.toolbarBinding;
        ((AppCompatImageView) toolbarBinding.navigationButton).setOnClickListener(new ActionClickListener(this, 0));
        ((TextView) toolbarBinding.titleView).setText(getString(R.string.blurry_photos));
        setToolbar((Toolbar) toolbarBinding.toolbar);

        setupRecyclerView();
        progressState();

        // An empty shared result list starts a new scan; otherwise the results already in the list
        // are shown without rescanning.
        if (BackgroundExecutor.results.isEmpty()) {
            startFinding(new ResultCallback(this, DEFAULT_MODE));
        } else {
            showResults();
        }

        binding.findButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.stopButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.emptyButton.setOnClickListener(new SendClickListener(this, 1, binding));
    }

    private void progressState() {
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    private void applyNightMode(boolean isNightMode) {
        ToolbarBinding toolbarBinding = binding.toolbarBinding;
        View container = binding.progressLayout;

        // Only night mode changes colors; in day mode the layout keeps its own colors.
        if (isNightMode) {
            int backgroundColor = Color.parseColor("#1F1D2C");
            binding.root.setBackgroundColor(backgroundColor);
            binding.contentView.setBackgroundColor(backgroundColor);
            binding.emptyView.setBackgroundColor(backgroundColor);
            container.setBackgroundColor(backgroundColor);

            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
            binding.percentText.setTextColor(Color.WHITE);
            binding.statusText.setTextColor(Color.WHITE);
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;

        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 3));

        ItemCallback itemCallback = new ItemCallback(binding, this, 0);

        adapter = new BlurPhotoAdapter(getAppContext(), getAppSettings(), false, false, itemCallback, 12);
        recyclerView.setAdapter(adapter);

        // The scroll listener reports through a PageCallback bound to this activity.
        scrollListener = new EndlessScrollListener();
        scrollListener.callback = new PageCallback(this, 0);
        recyclerView.addOnItemTouchListener(scrollListener);
    }

    /**
     * Stops both animations, hides the progress layout, hands the shared results list to the
     * adapter and reveals the selection and filter items. If the menu does not exist yet,
     * onCreateOptionsMenu shows those items later, provided the list is non-empty by then.
     */
    public final void showResults() {
        FindBlurBinding binding = getBinding();

        binding.loadingAnimation.cancelAnimation();
        binding.scanAnimation.cancelAnimation();

        binding.progressLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);

        adapter.setItems(BackgroundExecutor.results);

        MenuItem selectionItem = optionsMenu != null ? optionsMenu.findItem(R.id.menuSelection) : null;
        if (selectionItem != null) {
            selectionItem.setVisible(true);
        }

        MenuItem filterItem = optionsMenu != null ? optionsMenu.findItem(R.id.menuFilter) : null;
        if (filterItem != null) {
            filterItem.setVisible(true);
        }
    }

    /**
     * Hides the selection and filter items for the duration of the scan, shows the progress layout
     * with both animations, resets the percentage and queues a ScanTask on the background
     * executor. The callback must be a BlurScanCallback at run time, or the cast throws
     * ClassCastException.
     */
    public final void startFinding(ScanCallback callback) {
        FindBlurBinding binding = getBinding();

        MenuItem selectionItem = optionsMenu != null ? optionsMenu.findItem(R.id.menuSelection) : null;
        if (selectionItem != null) {
            selectionItem.setVisible(false);
        }

        MenuItem filterItem = optionsMenu != null ? optionsMenu.findItem(R.id.menuFilter) : null;
        if (filterItem != null) {
            filterItem.setVisible(false);
        }

        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.loadingAnimation.playAnimation();
        binding.scanAnimation.playAnimation();
        // Reset so a percentage left over from an earlier run is not shown when the new scan
        // starts.
        binding.percentText.setText("0%");

        BackgroundExecutor.execute(new ScanTask(this, binding, (BlurScanCallback) callback, 0));
    }

    @Override
    public final void handleBackPressed() {
        // A visible progress layout means a scan is under way, so back opens a stop confirmation
        // instead of leaving. The dialog's stop and cancel buttons go to ActionClickListener with
        // modes 3 and 4.
        if (getBinding().progressLayout.getVisibility() == View.VISIBLE) {

            ScanDialogBinding dialogBinding = ScanDialogBinding.inflate(getLayoutInflater());

            if (getAppSettings().isNightMode()) {
                dialogBinding.getRoot().setBackgroundResource(R.drawable.dialog_bg_in_night_mode);
                dialogBinding.messageText.setTextColor(Color.WHITE);
            }

            dialogBinding.messageText.setText(getString(R.string.stop_finding_blur_photo_dec));
            dialogBinding.stopLabel.setText(getString(R.string.stop));

            // Stored in the field rather than a local, so it stays reachable after this method
            // returns.
            dialog = FileUtils.createDialog(dialogBinding.getRoot(), getAppContext());
            dialog.show();

            dialogBinding.stopButton.setOnClickListener(new ActionClickListener(this, 3));
            dialogBinding.cancelButton.setOnClickListener(new ActionClickListener(this, 4));

        } else {
            // With no progress layout showing, back records the finish request and closes the
            // screen.
            finishRequested = true;
            finish();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuSelection) {
            if (adapter != null) {
                // Flips the flag and pushes the new value into the adapter; with no adapter the
                // tap is ignored and the flag is left unchanged.
                boolean selected = !selectionMode;
                selectionMode = selected;
                adapter.setSelectionMode(selected);
            }
        } else if (itemId == R.id.menuFilter) {
            // Inflated without a parent, then each required child is looked up in a fixed order:
            // cancel, clarity, findAgain, seekBar, text1, text2.
            View view = getLayoutInflater().inflate(R.layout.dialog_blur_photo_filter, null, false);
            // Tracks the view that is looked up, so a missing one can be reported.
            int missingId = R.id.cancel;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancelView != null) {
                missingId = R.id.clarity;
                TextView clarityView = (TextView) ViewBindings.findChildViewById(view, R.id.clarity);
                if (clarityView != null) {
                    missingId = R.id.findAgain;
                    TextView findAgainView = (TextView) ViewBindings.findChildViewById(view, R.id.findAgain);
                    if (findAgainView != null) {
                        missingId = R.id.seekBar;
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                        if (seekBar != null) {
                            missingId = R.id.text1;
                            TextView text1View = (TextView) ViewBindings.findChildViewById(view, R.id.text1);
                            if (text1View != null) {
                                missingId = R.id.text2;
                                TextView text2View = (TextView) ViewBindings.findChildViewById(view, R.id.text2);
                                if (text2View != null) {
                                    // Packs the six views into a ToolbarBinding with 3 as the last
                                    // argument; the casts below rely on how that binding stores
                                    // them.
                                    ToolbarBinding dialogBinding = new ToolbarBinding((LinearLayout) view, cancelView,
                                            clarityView, findAgainView, seekBar, text1View, text2View, 3);

                                    if (getAppSettings().isNightMode()) {
                                        dialogBinding.getRoot().setBackgroundResource(R.drawable.dialog_bg_in_night_mode);
                                        ((TextView) dialogBinding.actionView).setTextColor(Color.WHITE);
                                        ((TextView) dialogBinding.iconView).setTextColor(Color.WHITE);
                                        ((TextView) dialogBinding.subtitleView).setTextColor(Color.WHITE);
                                    }
                                    Dialog dialog = FileUtils.createDialog(dialogBinding.getRoot(), getAppContext());

                                    // The dialog is shown before its texts and listeners are set.
                                    // The label and the seek bar both read clarityLevel with a
                                    // default of 50, so with nothing stored the label ends in "
                                    // [<50]" and the bar starts at 50. ClaritySeekListener is
                                    // attached with the binding and this activity.
                                    dialog.show();

                                    ((TextView) dialogBinding.actionView).setText(getString(R.string.clarity_level) + " [<" + getAppSettings().preferences.getInt("clarityLevel", 50) + "]");
                                    ((AppCompatSeekBar) dialogBinding.navigationButton).setProgress(getAppSettings().preferences.getInt("clarityLevel", 50));
                                    ((AppCompatSeekBar) dialogBinding.navigationButton).setOnSeekBarChangeListener(new ClaritySeekListener(dialogBinding, 0, this));

                                    ((TextView) dialogBinding.titleView).setOnClickListener(new DialogClickListener(dialog, 1));
                                    ((TextView) dialogBinding.toolbar).setOnClickListener(new ActionListener(dialog, this, dialogBinding));
                                    // Returns as soon as the dialog is set up; falling past this
                                    // point means a lookup failed.
                                    return super.onOptionsItemSelected(item);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; missingId then holds the first absent view, and
            // its resource name goes into the exception.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_find_blur_image_option, menu);
        // Saved so the scan and result methods can reach the menu items later.
        optionsMenu = menu;
        // Covers the case where showResults ran before the menu existed: when results are already
        // present, both items are shown here.
        if (!BackgroundExecutor.results.isEmpty()) {
            MenuItem item = optionsMenu != null ? optionsMenu.findItem(R.id.menuSelection) : null;
            if (item != null) item.setVisible(true);
            item = optionsMenu != null ? optionsMenu.findItem(R.id.menuFilter) : null;
            if (item != null) item.setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


}
