// Stands in for media3's MediaItem.LocalConfiguration constructor.
package n1;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class f0_2 extends MediaItem.LocalConfiguration {
    public f0_2(Uri uri, String mimeType, c0_2 drm, Object ads, List<?> streamKeys, String cacheKey, List<?> subtitles, Object tag, long imageDurationMs) {
        // Every argument except uri is dropped here, unlike media3.
        super(uri);
    }
}
