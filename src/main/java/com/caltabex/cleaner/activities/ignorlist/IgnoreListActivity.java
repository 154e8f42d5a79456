/*
 * Shows the folders on the ignore list in a selectable RecyclerView, next to a native ad
 * container. onCreate binds the layout, requests the ad according to AdConfig, and builds a
 * SelectableAdapter. It also observes the view model's ignoredFolders LiveData with this activity
 * as lifecycle owner, passing each update to an IgnoredFoldersObserver that holds the binding.
 * Three ClickListener instances, tagged 0 to 2, go on the back, action and add buttons. The
 * selection toggle in the options menu keeps isSelectionMode and the menu icon in step, and back
 * presses make an analytics call before closing.
 */
package com.caltabex.cleaner.activities.ignorlist;

import a7.AllSelectedListener;
import a7.ClickListener;
import a7.IgnoreFolderAdapterFactory;
import a7.IgnoredFoldersObserver;
import a7.SelectionModeCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.cleaner.viewmodel.IgnoreFolderViewModel;
import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;


import e7.SelectableAdapter;

import f7.AdConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import m.TitleToolbarBinding;

import o7.IgnoreListBinding;

import t6.BaseListActivity;

import u6.LiveDataObserver;

public final class IgnoreListActivity extends BaseListActivity {
    public static final int INITIAL_DEPTH = 0;
    /**
     * Null until onCreate runs. Tapping the selection item before then throws in
     * onOptionsItemSelected.
     */
    public SelectableAdapter adapter;
    public IgnoreListBinding binding;
    /**
     * Tracks the selection toggle. onOptionsItemSelected flips it, and updateSelectionIcon sets it
     * directly.
     */
    public boolean isSelectionMode = false;
    /**
     * Saved by onCreateOptionsMenu. While it is null, updateSelectionIcon changes only the flag.
     */
    public Menu menu;

    public IgnoreListActivity() {
        super(7);
    }

    /**
     * An instance method, unlike the static one in FileExploreActivity. It stores the flag, then
     * picks the checked icon for true and the unchecked icon for false.
     */
    public final void updateSelectionIcon(boolean selected) {
        this.isSelectionMode = selected;
        if (selected) {
            Menu menu = this.menu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                item.setIcon(ContextCompat.getDrawable(getAppContext(), R.drawable.ic_menu_check));
            }
        } else {
            Menu menu = this.menu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                item.setIcon(ContextCompat.getDrawable(getAppContext(), R.drawable.ic_menu_un_check));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "ignoreList";
        this.logTag = "IgnoreListActivity";
        super.onCreate(bundle);
        // super.onCreate must have assigned binding. Otherwise
        // UninitializedPropertyAccessException is thrown before the content view is set.
        IgnoreListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        IgnoreListBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // AdConfig.enabled is read once, here. It goes to the base class's loadNativeAd together
        // with the ads container and two label strings.
        boolean enabled = AdConfig.enabled;
        LinearLayout linearLayout = localBinding.ads;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ads");
        loadNativeAd("native ignore", enabled, linearLayout, "ignore_list");
        boolean darkTheme = getSettings().isDarkTheme();
        TitleToolbarBinding toolbar = localBinding.toolbar;
        // Only the dark theme overrides the root and toolbar backgrounds; the light theme keeps
        // the layout colours.
        if (darkTheme) {
            localBinding.root.setBackgroundColor(Color.parseColor("#0A0E21"));
            toolbar.toolbar.setBackgroundColor(Color.parseColor("#262837"));
        }
        setupToolbar(toolbar.toolbar);
        setupToolbar(toolbar.toolbar);
        toolbar.backButton.setOnClickListener(new ClickListener(this, 0));
        toolbar.title.setText(getString(R.string.ignore_list));
        localBinding.actionButton.setOnClickListener(new ClickListener(this, 1));
        RecyclerView recyclerView = localBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // The second argument is the shared IgnoreFolderAdapterFactory instance. The third is an
        // AllSelectedListener tagged 7 and bound to this activity.
        SelectableAdapter selectableAdapter = new SelectableAdapter(getSettings(), IgnoreFolderAdapterFactory.INSTANCE, new AllSelectedListener(7, this));
        this.adapter = selectableAdapter;
        recyclerView.setAdapter(selectableAdapter);
        ((IgnoreFolderViewModel) viewModelLazy.getValue()).ignoredFolders.observe(this, new LiveDataObserver(4, new IgnoredFoldersObserver(localBinding, 3, this)));
        // The add button gets tag 2, so all three buttons share one listener class and are told
        // apart by tag.
        localBinding.addButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ignor_list_activity_option, menu);
        this.menu = menu;
        // If there is no adapter yet, the selection item keeps the visibility set in the menu
        // resource.
        if (this.adapter != null) {
            MenuItem findItem = menu != null ? menu.findItem(R.id.menuSelection) : null;
            if (findItem != null) {
                ListAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    List list = listAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
                    // Hidden while the list is empty. This matches onOptionsItemSelected, which
                    // leaves the mode unchanged in that case.
                    findItem.setVisible(!list.isEmpty());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every item other than the selection toggle goes to the base class.
        if (menuItem.getItemId() != R.id.menuSelection) {
            return super.onOptionsItemSelected(menuItem);
        }
        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List list = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        // An empty list still returns true, so the tap is consumed without changing the mode.
        if (!list.isEmpty()) {
            boolean z = !this.isSelectionMode;
            this.isSelectionMode = z;
            SelectableAdapter selectableAdapter = this.adapter;
            if (selectableAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The new mode goes to the adapter with a SelectionModeCallback tagged 10 and bound to
            // this activity.
            selectableAdapter.setSelectionMode(z, new SelectionModeCallback(10, this));
            return true;
        }
        return true;
    }

    @Override
    public final void handleBackPressed() {
        // Any exception from getting the FirebaseAnalytics instance, or from the call on it, is
        // caught and dropped, so finish() always runs.
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            // trim leaves this literal as it is, since it has no surrounding whitespace. The
            // result is passed along with an empty Bundle.
            String eventName = StringsKt.trim("Ignore_list_backpress").toString();
            instance.a(bundle, eventName);
        } catch (Exception e) {
        }
        finish();
    }

}
