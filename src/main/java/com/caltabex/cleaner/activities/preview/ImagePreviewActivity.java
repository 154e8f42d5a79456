/*
 * Shows the images from the static imagePaths list as horizontal pages that each snap to a single
 * image. The list is opened at the entry that equals the intent's "path" extra. imagePaths must be
 * filled before this activity starts, because the adapter is given that list directly. The
 * previous and next buttons and, when there are several images, a scroll listener all work on the
 * same binding.
 */
package com.caltabex.cleaner.activities.preview;

import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationClickListener;
import navigation.NavigationScrollListener;

import adapters.PreviewAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import databinding.ActivityImagePreviewBinding;

import base.BaseActivity;

public final class ImagePreviewActivity extends BaseActivity {

    /**
     * Shared static list of path strings that callers fill before launching; onCreate matches the
     * path extra against it with string equality.
     */
    public static ArrayList imagePaths = new ArrayList();
    public ActivityImagePreviewBinding binding;

    public ImagePreviewActivity() {
        super(9);
    }

    // Activity Lifecycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        screenName = "imagePreview";

        screenClass = "ImagePreviewActivity";

        super.onCreate(savedInstanceState);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Intent byte_args = getIntent();
        // A missing intent or extra leaves path empty, which skips the search and keeps
        // currentPosition at -1.
        String path = "";
        if (byte_args != null) {
            String tempPath = byte_args.getStringExtra("path");
            if (tempPath != null) {
                path = tempPath;
            }
        }
        // Position of the requested image, -1 when missing or not given
        int currentPosition = -1;
        if (path.length() > 0) {
            // Linear search that keeps the first equal entry, so with duplicates the earliest
            // index wins; paths [a, b, c] with extra b give position 1.
            Iterator iterator = imagePaths.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual((String) iterator.next(), path)) {
                    currentPosition = index;
                    break;
                }
                index++;
            }
        }

        getActivityContext();
        // Set up horizontal RecyclerView paging through the images
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        PreviewAdapter adapter = new PreviewAdapter(getActivityContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getItemDecorationCount();
        // The snap helper stops each fling on one whole item, which turns the horizontal list into
        // pages.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);


        adapter.setItems(imagePaths);
        if (imagePaths.size() > 1) {
          // Attached only when there are two or more images, since a single image cannot be paged.
          binding.recyclerView.addOnScrollListener(new NavigationScrollListener(1, binding));
        }
        if (currentPosition != -1) {
            // Without a match no scroll is requested and the list stays at position 0.
            binding.recyclerView.scrollToPosition(currentPosition);
        }



        // Hide navigation buttons if there's only one image or at the first or last item
        if (imagePaths.size() <= 1) {
            binding.previousButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
        }
        // Previous is hidden at the first item, also when the requested path was not found and the
        // list stays at position 0, and next at the last.
        if (imagePaths.size() > 1 && currentPosition <= 0) {
            binding.previousButton.setVisibility(View.GONE);
        }
        // With 3 images and position 2 the next button is hidden; a position of -1 cannot match
        // here, because size - 1 is at least 1.
        if (imagePaths.size() > 1 && currentPosition == imagePaths.size() - 1) {
            binding.nextButton.setVisibility(View.GONE);
        }

        // The listeners get 0 for previous and 1 for next, and they are set even when a button was
        // hidden above.
        binding.previousButton.setOnClickListener(new NavigationClickListener(binding, 0));
        binding.nextButton.setOnClickListener(new NavigationClickListener(binding, 1));
    }


}
