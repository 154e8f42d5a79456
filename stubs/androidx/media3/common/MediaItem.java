// Stands in for media3's MediaItem: keeps the item's uri.
package androidx.media3.common;

import android.net.Uri;

public class MediaItem {
    public final LocalConfiguration localConfiguration;

    /**
     * This constructor is public here, while media3 builds MediaItem only through
     * MediaItem.Builder.
     */
    public MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(new LocalConfiguration(Uri.parse(uri)));
    }

    public static class LocalConfiguration {
        public final Uri uri;

        public LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
