// Stands in for media3's API 26 audio-focus helper (builder, request, abandon).
package u1;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class b_2 {
    public static AudioFocusRequest.Builder f() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static int r(AudioManager manager, AudioFocusRequest request) {
        return manager.requestAudioFocus(request);
    }

    public static int n(AudioManager manager, AudioFocusRequest request) {
        return manager.abandonAudioFocusRequest(request);
    }
}
