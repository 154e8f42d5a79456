/*
 * Startup hook that initializes FirebaseApp with the given context.
 */
package startup

import android.content.Context
import com.google.firebase.FirebaseApp

object AdsInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
