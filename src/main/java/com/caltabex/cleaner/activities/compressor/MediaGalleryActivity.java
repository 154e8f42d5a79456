/*
 * Shows a three-column grid of media for choosing what to compress, in photo or video mode
 * according to the compressType extra. onCreate themes the screen, sets the title and a file-name
 * prefix, and attaches a MediaAdapter with a GallerySelectionCallback and a
 * SelectionTouchListener. It also observes BackgroundExecutor.mediaLiveData for this activity's
 * lifecycle. The menu's selection item flips isSelectAll and passes it to the adapter, while
 * updateSelectMenuIcon sets isSelectAll and swaps the menu icon to match. toggleAdFrame either
 * shows the ad frame and requests a banner, or hides the frame.
 */
package com.caltabex.cleaner.activities.compressor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaAdapter;

import ads.AdConfig;

import base.GallerySelectionCallback;

import bindings.ToolbarBinding;

import callbacks.ResultCallback;


import compress.BaseActivity;
import compress.GalleryClickListener;
import compress.LiveDataObserver;

import databinding.ActivityMediaGalleryBinding;

import functions.ActivityFunction;

import handlers.SelectionHandler;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionTouchListener;

import tasks.BindingTask;

import utils.BackgroundExecutor;

public final class MediaGalleryActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityMediaGalleryBinding binding;
    public MediaAdapter adapter;
    public int compressType;
    public Menu optionsMenu;
    public boolean isSelectAll;
    public SelectionTouchListener scrollListener;
    public String filePrefix;
    public final ActivityResultLauncher pickerLauncher;

    static {
        DEFAULT_MODE = 0;
    }

    public MediaGalleryActivity() {
        super(0);
        this.compressType = 1991;
        this.filePrefix = "";
        // Registering in the constructor meets the rule that result launchers must be registered
        // before the activity is started. The callback is a ResultCallback built with 20 and this
        // activity.
        StartActivityForResult resultContract = new StartActivityForResult();
        this.pickerLauncher = this.registerForActivityResult(resultContract, (ActivityResultCallback) new ResultCallback(20, this));
    }

    /**
     * Takes the activity as an argument. true makes frame visible and calls showBannerAd with
     * AdConfig.bannerEnabled, the frame, the media_gallery key and a string resource; false only
     * hides the frame. The first getBinding call throws if binding is unset.
     */
    public static void toggleAdFrame(MediaGalleryActivity mediaGalleryActivity, boolean z) {
        mediaGalleryActivity.getBinding();
        if(z) {
            LinearLayout frame = mediaGalleryActivity.getBinding().frame;
            Intrinsics.checkNotNullExpressionValue(frame, "frame");
            frame.setVisibility(View.VISIBLE);
            boolean bannerEnabled = AdConfig.bannerEnabled;
            LinearLayout adFrame = mediaGalleryActivity.getBinding().frame;
            Intrinsics.checkNotNullExpressionValue(adFrame, "frame");
            String adUnitLabel = mediaGalleryActivity.getString(com.caltabex.photos.cleaner.files.remover.R.string.collapsable_bulr_photo);
            Intrinsics.checkNotNullExpressionValue(adUnitLabel, "getString(...)");
            mediaGalleryActivity.showBannerAd(bannerEnabled, adFrame, "media_gallery", adUnitLabel);
            return;
        }

        LinearLayout frame = mediaGalleryActivity.getBinding().frame;
        Intrinsics.checkNotNullExpressionValue(frame, "frame");
        frame.setVisibility(View.GONE);
    }

    public final ActivityMediaGalleryBinding getBinding() {
        ActivityMediaGalleryBinding galleryBinding = this.binding;
        if(galleryBinding != null) {
            return galleryBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Stores selectAll. If onCreateOptionsMenu has already saved the menu, it also switches the
     * selection item's icon between checked and unchecked; before that, only the flag changes.
     */
    public final void updateSelectMenuIcon(boolean selectAll) {
        this.isSelectAll = selectAll;
        Menu menu = this.optionsMenu;
        if(menu != null) {
            MenuItem item = menu.findItem(com.caltabex.photos.cleaner.files.remover.R.id.menuSelection);
            Drawable drawable;
            if(this.isSelectAll) {
                drawable = ContextCompat.getDrawable(this.getAppActivity(), com.caltabex.photos.cleaner.files.remover.R.drawable.ic_menu_check);
            }
            else {
                drawable = ContextCompat.getDrawable(this.getAppActivity(), com.caltabex.photos.cleaner.files.remover.R.drawable.ic_menu_un_check);
            }

            item.setIcon(drawable);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "media_gallery";
        this.screenClassName = "MediaGalleryActivity";
        super.onCreate(bundle);
        this.setContentView(this.getBinding().root);
        ActivityMediaGalleryBinding galleryBinding = this.getBinding();
        Intent intent = this.getIntent();
        // A missing intent and a missing extra both fall back to 1991, because getIntExtra takes a
        // default.
        int intExtra = intent == null ? 1991 : intent.getIntExtra("compressType", 1991);
        this.compressType = intExtra;
        ToolbarBinding toolbarBinding = galleryBinding.toolbarLayout;
        if(this.getAppSettings().isNightMode()) {
            int color = Color.parseColor("#0A0E21");
            galleryBinding.root.setBackgroundColor(color);
            ((Toolbar) toolbarBinding.toolbar).setBackgroundColor(Color.parseColor("#262837"));
        }

        this.setSupportActionBar((Toolbar) toolbarBinding.toolbar);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new GalleryClickListener(this, 0));
        if(this.compressType == 1991) {
            // filePrefix becomes "Photo_" or "Video_" depending on the type.
            this.filePrefix = "Photo_";
            ((TextView) toolbarBinding.titleView).setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_compressor));
        }
        else {
            ((TextView) toolbarBinding.titleView).setText(this.getString(com.caltabex.photos.cleaner.files.remover.R.string.video_compressor));
            this.filePrefix = "Video_";
        }

        this.getAppActivity();
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = galleryBinding.recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new MediaAdapter(this.getAppActivity(), this.getAppSettings(), false, false, new GallerySelectionCallback(galleryBinding, this, 1), 12);
        recyclerView.setAdapter(this.adapter);
        // The listener's onSelectionListener is a SelectionHandler on this activity. The listener
        // is kept in scrollListener and added as an item touch listener.
        SelectionTouchListener touchListener = new SelectionTouchListener();
        touchListener.onSelectionListener = new SelectionHandler(this, 1);
        this.scrollListener = touchListener;
        recyclerView.addOnItemTouchListener(touchListener);
        BackgroundExecutor.execute(new BindingTask(this, 5, galleryBinding));
        galleryBinding.actionButton.setOnClickListener(new GalleryClickListener(this, 1));
        MutableLiveData mediaLiveData = BackgroundExecutor.mediaLiveData;
        ActivityFunction mediaFunction = new ActivityFunction(4, this);
        // Passing this activity as owner ties delivery to its lifecycle, so updates stop once it
        // is destroyed.
        mediaLiveData.observe(this, new LiveDataObserver(0, mediaFunction));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(com.caltabex.photos.cleaner.files.remover.R.menu.activity_media_gallery_option, menu);
        // Keeps the menu so that updateSelectMenuIcon can change the icon later; returning true
        // shows the menu.
        this.optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // The selection item acts only once the adapter exists. It flips isSelectAll and passes
        // the new value to setAllSelected, then falls through to the superclass like any other
        // item.
        if(itemId == com.caltabex.photos.cleaner.files.remover.R.id.menuSelection) {
            MediaAdapter mediaAdapter = this.adapter;
            if(mediaAdapter != null) {
                this.isSelectAll = !this.isSelectAll;
                if(mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                mediaAdapter.setAllSelected(this.isSelectAll);
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
