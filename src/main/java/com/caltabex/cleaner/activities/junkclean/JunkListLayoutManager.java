/*
 * A LinearLayoutManager built from a context and an orientation that never lays items out in
 * reverse.
 */
package com.caltabex.cleaner.activities.junkclean;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class JunkListLayoutManager
        extends LinearLayoutManager {
    public JunkListLayoutManager(android.content.Context context, int i) {
        super(context, i, false);
    }
}
