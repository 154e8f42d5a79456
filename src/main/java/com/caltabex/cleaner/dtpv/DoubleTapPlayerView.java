/*
 * Media3 PlayerView with only the XML-inflation constructor, adding no behavior of its own.
 */
package com.caltabex.cleaner.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

public final class DoubleTapPlayerView extends PlayerView {
    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
