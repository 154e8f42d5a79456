package com.caltabex.cleaner.activities.junkclean;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose int argument is the orientation, with 1 meaning vertical.
 */
public final class JunkCleanActivity$initializeAdapters$1$1
        extends LinearLayoutManager {
    public JunkCleanActivity$initializeAdapters$1$1(android.content.Context context, int i) {
        super(context, i, false);
    }
}
