/*
 * Holds the system AudioManager, obtained through the application context, and an optional focus
 * request that is null until assigned.
 */
package x7

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioController(context: Context) {
    @JvmField val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField var focusRequest: AudioFocusRequest? = null
}
