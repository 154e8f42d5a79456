/*
 * Lists the empty folders found under a storage directory and lets the user select them. onCreate
 * sets up the themed toolbar and an EmptyFolderAdapter-backed list. It then passes a
 * CollectCallback, holding this activity and its binding, to BackgroundExecutor.
 * collectEmptyFolders fills the emptyFolders list by recursion, and the options menu selects or
 * clears every row at once.
 */
package com.caltabex.cleaner.activities;

import kotlin.jvm.internal.Intrinsics;

import tasks.CollectCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.photos.cleaner.files.remover.R;

import adapters.EmptyFolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import databinding.EmptyFolderBinding;

import screens.BackClickListener;
import screens.BaseActivity;
import screens.FolderItemListener;

import utils.AppSettings;
import utils.BackgroundExecutor;

import models.EmptyFolderItem;

public final class EmptyFolderActivity extends BaseActivity {

    public EmptyFolderAdapter adapter;

    public boolean allSelected;

    public EmptyFolderBinding binding;

    public Menu optionsMenu;

    /**
     * Each collectEmptyFolders call appends to this list.
     */
    public final ArrayList emptyFolders;

    public static final int initialFlag = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EmptyFolderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        EmptyFolderBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (getSettings().isDarkTheme()) {
            int parseColor = Color.parseColor("#1F1D2C");
            binding2.root.setBackgroundColor(parseColor);
            ((Toolbar) binding2.header.toolbar).setBackgroundColor(Color.parseColor("#262837"));
        }
        ((AppCompatImageView) binding2.header.backButton).setOnClickListener(new BackClickListener(this, 0));
        ((TextView) binding2.header.title).setText(getString(R.string.empty_folders));
        // Making the toolbar the support action bar lets the menu from onCreateOptionsMenu appear
        // in it.
        setSupportActionBar((Toolbar) binding2.header.toolbar);
        setupWindow();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recycler = binding2.folderList;
        recycler.setLayoutManager(layoutManager);
        AppSettings settings = getSettings();
        recycler.setAdapter((adapter = new EmptyFolderAdapter(settings, new FolderItemListener(this, binding2))));
        BackgroundExecutor.execute(new CollectCallback(this, 2, binding2));
        binding2.actionButton.setOnClickListener(new BackClickListener(this, 1));
    }

    /**
     * Depth-first scan: a subdirectory with entries is searched further, while one whose listing
     * is empty or null is recorded. Plain files are skipped. A folder that holds only empty
     * subfolders is not itself recorded, so for storage/A/B with B empty, only B is added. A null
     * listing of storage itself adds nothing.
     */
    public final void collectEmptyFolders(File storage) {
        File[] files = storage.listFiles();
        if (files != null) {
            for (File i : files) {
                if (i.isDirectory()) {
                    File[] items = i.listFiles();
                    if (items != null && items.length != 0) {
                        collectEmptyFolders(i);
                    } else {
                        EmptyFolderItem emptyFolderItem = new EmptyFolderItem(i);
                        emptyFolders.add(emptyFolderItem);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_empty_folder_option, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menuSelection) {
            EmptyFolderAdapter listAdapter = adapter;
            if (listAdapter != null) {
                // The toggle flips the last toggle state, not the rows' current selection. The
                // first tap selects all and the next clears all, even if rows were changed one by
                // one in between.
                allSelected = !allSelected;
                List items = listAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
                for (Object folder : items) {
                    ((EmptyFolderItem) folder).selected = allSelected;
                }
                // Rows are changed in place and the list object stays the same, so a full rebind
                // is what redraws them.
                listAdapter.notifyDataSetChanged();
            }
        }
        // The super call still runs for every item, including the selection item.
        return super.onOptionsItemSelected(item);
    }

    public EmptyFolderActivity() {
        super(1);
        ArrayList folders = new ArrayList<>();
        this.emptyFolders = folders;
    }
}
