// Stands in for media3's MediaItem constructor as the Java player screen calls it.
package n1;

import androidx.media3.common.MediaItem;

public final class k0_2 extends MediaItem {
    public k0_2(String mediaId, a0_2 clipping, f0_2 localConfiguration, e0_2 live, n0_2 metadata, g0_2 requestMetadata) {
        super(localConfiguration);
    }
}
