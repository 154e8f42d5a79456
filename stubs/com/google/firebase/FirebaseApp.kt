// Stands in for Firebase core (firebase-common): the app starts and talks to no server.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context) = FirebaseApp(context.applicationContext)
    }
}
