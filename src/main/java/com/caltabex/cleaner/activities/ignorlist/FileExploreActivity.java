/*
 * Lists folders on external storage in a selectable RecyclerView and walks back up the folder
 * tree. onCreate binds the layout, applies dark-theme colours, and wires up a SelectableAdapter
 * whose two ItemClickListener callbacks both wrap this activity. onStart then queues a
 * DirectoryLoader for the storage root on BackgroundExecutor. The public fields currentPath and
 * depth are read by handleBackPressed, which loads the parent folder while depth is at least 1 and
 * closes the screen otherwise. The options menu shows a selection toggle only when the adapter
 * holds items, and isSelectionMode records which icon that toggle shows.
 */
package com.caltabex.cleaner.activities.ignorlist;

import a7.BackClickListener;
import a7.DirectoryLoader;
import a7.ItemClickListener;
import a7.ScrollToTopObserver;
import a7.SelectionModeCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.photos.cleaner.files.remover.R;


import e7.SelectableAdapter;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import m.TitleToolbarBinding;

import o7.FileExploreBinding;

import t6.BaseActivity;

import x7.BackgroundExecutor;

public final class FileExploreActivity extends BaseActivity {
    /**
     * Created in onCreate. Before that, onCreateOptionsMenu skips the visibility check and
     * onOptionsItemSelected throws for the selection item.
     */
    public SelectableAdapter adapter;
    public FileExploreBinding binding;
    public static final int INITIAL_DEPTH = 0;
    /**
     * Counts folder levels below the starting folder. handleBackPressed loads a parent only while
     * this is at least 1, and lowers it by one each time.
     */
    public int depth;
    /**
     * Path of the folder being listed. handleBackPressed cuts it at its last separator to get the
     * parent.
     */
    public String currentPath = "";
    /**
     * Tracks the selection toggle. onOptionsItemSelected flips it, and updateSelectionIcon sets it
     * directly.
     */
    public boolean isSelectionMode = false;
    /**
     * Saved by onCreateOptionsMenu so the selection icon can be swapped later. While it is null,
     * updateSelectionIcon changes only the flag.
     */
    public Menu menu;

    public FileExploreActivity() {
        super(7);
    }

    /**
     * Static, so it takes the activity as a parameter. It stores the flag, then shows the checked
     * icon for true and the unchecked icon for false.
     */
    public static final void updateSelectionIcon(FileExploreActivity activity, boolean selected) {
        activity.isSelectionMode = selected;
        if (selected) {
            Menu menu = activity.menu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                item.setIcon(ContextCompat.getDrawable(activity.getAppContext(), R.drawable.ic_menu_check));
            }
        } else {
            Menu menu = activity.menu;
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.menuSelection);
                item.setIcon(ContextCompat.getDrawable(activity.getAppContext(), R.drawable.ic_menu_un_check));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "fileExploer";
        this.logTag = "FileExploreActivity";
        super.onCreate(bundle);
        // super.onCreate must have assigned binding by now. If it is null,
        // UninitializedPropertyAccessException is thrown before any content view is set.
        FileExploreBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        FileExploreBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean darkTheme = getSettings().isDarkTheme();
        TitleToolbarBinding toolbar = localBinding.toolbar;
        // Only the dark theme repaints the root and toolbar backgrounds; the light theme keeps the
        // layout's own colours.
        if (darkTheme) {
            localBinding.root.setBackgroundColor(Color.parseColor("#0A0E21"));
            toolbar.toolbar.setBackgroundColor(Color.parseColor("#262837"));
        }
        setupToolbar(toolbar.toolbar);
        toolbar.backButton.setOnClickListener(new BackClickListener(this, 0));
        toolbar.title.setText(getString(R.string.internal_storage));
        localBinding.actionButton.setOnClickListener(new BackClickListener(this, 1));
        RecyclerView recyclerView = localBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // Both ItemClickListener instances wrap this activity and differ only by their tag, 0 and
        // 1.
        SelectableAdapter selectableAdapter = new SelectableAdapter(getSettings(), new ItemClickListener(this, 0), new ItemClickListener(this, 1));
        this.adapter = selectableAdapter;
        recyclerView.setAdapter(selectableAdapter);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // The observer gets tag 2 and the binding, so the binding's views are within its reach
            // when the adapter's data changes.
            adapter.registerAdapterDataObserver(new ScrollToTopObserver(2, localBinding));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen lists the storage root again. The
        // third DirectoryLoader argument is false here, as it is in handleBackPressed.
        String path = Environment.getExternalStorageDirectory().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        BackgroundExecutor.execute(new DirectoryLoader(this, path, false));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ignor_list_activity_option, menu);
        this.menu = menu;
        // If the adapter does not exist yet, the selection item keeps the visibility set in the
        // menu resource.
        if (this.adapter != null) {
            MenuItem findItem = menu != null ? menu.findItem(R.id.menuSelection) : null;
            if (findItem != null) {
                ListAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    List list = listAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
                    // Hidden while the list is empty. This matches onOptionsItemSelected, which
                    // leaves the mode unchanged on an empty list.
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
        // Every item other than the selection toggle is passed to the base class.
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
        // With an empty list the tap is still consumed (true is returned), but the mode does not
        // change.
        if (!list.isEmpty()) {
            boolean z = !this.isSelectionMode;
            this.isSelectionMode = z;
            SelectableAdapter selectableAdapter = this.adapter;
            if (selectableAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The adapter receives the new mode and a SelectionModeCallback that is tagged 9 and
            // bound to this activity.
            selectableAdapter.setSelectionMode(z, new SelectionModeCallback(9, this));
            return true;
        }
        return true;
    }

    @Override
    public final void handleBackPressed() {
        // Depth 0 is the starting folder, so a back press there closes the screen instead of
        // loading a parent.
        if (this.depth >= 1) {
            String str = this.currentPath;
            String separator = File.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "separator");
            // The search runs backwards from the last character. For "/a/b/c" it finds index 4,
            // giving the parent "/a/b". For a trailing separator, as in "/a/b/", only that
            // separator is stripped, which also gives "/a/b".
            int lastIndex = StringsKt.lastIndexOf(str, separator, StringsKt.getLastIndex(str), false);
            String parentPath;
            // If the path has no separator, it is reloaded unchanged, but depth still drops by
            // one.
            if (lastIndex < 0) {
                parentPath = this.currentPath;
            } else {
                parentPath = this.currentPath.substring(0, lastIndex);
                Intrinsics.checkNotNullExpressionValue(parentPath, "substring(...)");
            }
            this.depth--;
            BackgroundExecutor.execute(new DirectoryLoader(this, parentPath, false));
            return;
        }
        finish();
    }

}
