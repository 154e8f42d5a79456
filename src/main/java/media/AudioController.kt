/*
 * Holds the system AudioManager and a focus request that starts as null.
 */
package media

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioController(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var audioFocusRequest: AudioFocusRequest? = null
}
