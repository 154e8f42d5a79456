/*
 * Pages through the compressed items in a ViewPager2, opening at the page given by the position
 * extra. The pager adapter is built from this activity and the app activity. When
 * CompressResultActivity.selectedItems holds exactly one item, the arrows are hidden; otherwise a
 * page-change callback and the previous and next listeners are attached.
 */
package com.caltabex.cleaner.activities.compressor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseListActivity;
import base.PreviewPagerAdapter;

import compress.PreviewArrowListener;

import databinding.ActivityPreviewCompressImageBinding;

import kotlin.jvm.internal.Intrinsics;

import lists.ActivityClickListener;

import pager.PreviewPageCallback;

public final class PreviewCompressImageActivity extends BaseListActivity {
    public static final int DEFAULT_INDEX;
    public ActivityPreviewCompressImageBinding binding;
    public int compressType;

    static {
        DEFAULT_INDEX = 0;
    }

    public PreviewCompressImageActivity() {
        super(6);
        this.compressType = 1991;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "preview_compress_image";
        this.screenClassName = "PreviewCompressImageActivity";
        super.onCreate(bundle);
        ActivityPreviewCompressImageBinding previewBinding = this.binding;
        if(previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.setContentView(previewBinding.root);
        ActivityPreviewCompressImageBinding pagerBinding = this.binding;
        if(pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        pagerBinding.backButton.setOnClickListener(new ActivityClickListener(7, this));
        Intent intent = this.getIntent();
        // position defaults to 0 without an intent or extra. It is applied last, after the adapter
        // is set, so that setCurrentItem has pages to move to.
        int position = intent != null ? intent.getIntExtra("position", 0) : 0;
        Intent intent1 = this.getIntent();
        this.compressType = (intent1 == null ? 1991 : intent1.getIntExtra("compressType", 1991));
        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(this, this.getAppActivity());
        ViewPager2 viewPager = pagerBinding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        View nextButton = pagerBinding.nextButton;
        View previousButton = pagerBinding.previousButton;
        // A single item needs no paging arrows.
        if(CompressResultActivity.selectedItems.size() == 1) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        else {
            // Any size other than 1, including an empty list, takes this branch. The page-change
            // callback and the arrow listeners all work on the binding.
            viewPager.registerOnPageChangeCallback(new PreviewPageCallback(2, pagerBinding));
            previousButton.setOnClickListener(new PreviewArrowListener(pagerBinding, 0));
            nextButton.setOnClickListener(new PreviewArrowListener(pagerBinding, 1));
        }

        viewPager.setCurrentItem(position);
    }
}
