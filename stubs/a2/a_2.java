// Stands in for media3's MediaSource: the media item it plays.
package a2;

import androidx.media3.common.MediaItem;

public class a_2 {
    public final MediaItem mediaItem;

    public a_2(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
