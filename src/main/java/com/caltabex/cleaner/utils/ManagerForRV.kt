/*
 * Grid layout manager that turns off predictive item animations and swallows any exception thrown
 * while laying out children.
 */
package com.caltabex.cleaner.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ManagerForRV(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * A failed layout pass leaves whatever children were already laid out.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Layout failures are ignored instead of crashing the list
        }
    }
}
